/*
 * Holds one ad position: its id, an idleNum count and a list of ad entries, each with link, timing
 * and interaction fields plus one material record. All three levels are plain getter and setter
 * holders with no checks or logic, nested as static classes so each can be built without an outer
 * instance. Primitive fields read 0 or false when never set, while the boxed Long and Short fields
 * stay null.
 */
package com.norvavex.smallpushpin.main.bean;

import java.util.List;

public class AdverBean {

    /**
     * Kept as an int here while each entry holds appPositionId as a Long, so comparing the two
     * needs a conversion.
     */
    private int appPositionId;
    private int idleNum;
    /**
     * Null until set; nothing here creates an empty list, so check it before iterating.
     */
    private List<AdvMatListBean> advMatList;

    public int getAppPositionId() {
        return appPositionId;
    }

    public void setAppPositionId(int appPositionId) {
        this.appPositionId = appPositionId;
    }

    public int getIdleNum() {
        return idleNum;
    }

    public void setIdleNum(int idleNum) {
        this.idleNum = idleNum;
    }

    public List<AdvMatListBean> getAdvMatList() {
        return advMatList;
    }

    public void setAdvMatList(List<AdvMatListBean> advMatList) {
        this.advMatList = advMatList;
    }

    /**
     * One ad entry, with start and end kept both as Long beginDate and endDate and as String
     * startTime and endTime; nothing in the class converts between the two forms or checks that
     * they agree.
     */
    public static class AdvMatListBean {

        private Long appPlanId;
        private Long appPositionId;
        private int interactionType;
        /**
         * Reached through isIsClickEvent and setIsClickEvent, so bean-style property tools see it
         * as isClickEvent.
         */
        private boolean isClickEvent;
        private int linkOpenType;
        /**
         * Null until set; each entry holds at most one material.
         */
        private MaterialInfoBean materialInfo;
        private int putType;
        private int remain;
        /**
         * Boxed Short, so getShowType can return null, and unboxing that into a short or int
         * throws NullPointerException.
         */
        private Short showType;
        private String linkUrl;
        /**
         * Boxed so that an absent value is null rather than 0; callers that unbox these must
         * handle null.
         */
        private Long beginDate;
        private Long buildingId;
        private Long endDate;
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Long getAppPlanId() {
            return appPlanId;
        }

        public void setAppPlanId(Long appPlanId) {
            this.appPlanId = appPlanId;
        }

        public Long getAppPositionId() {
            return appPositionId;
        }

        public void setAppPositionId(Long appPositionId) {
            this.appPositionId = appPositionId;
        }

        public Long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(Long beginDate) {
            this.beginDate = beginDate;
        }

        public Long getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(Long buildingId) {
            this.buildingId = buildingId;
        }

        public Long getEndDate() {
            return endDate;
        }

        public void setEndDate(Long endDate) {
            this.endDate = endDate;
        }

        public int getInteractionType() {
            return interactionType;
        }

        public void setInteractionType(int interactionType) {
            this.interactionType = interactionType;
        }

        public boolean isIsClickEvent() {
            return isClickEvent;
        }

        public void setIsClickEvent(boolean isClickEvent) {
            this.isClickEvent = isClickEvent;
        }

        public int getLinkOpenType() {
            return linkOpenType;
        }

        public void setLinkOpenType(int linkOpenType) {
            this.linkOpenType = linkOpenType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public MaterialInfoBean getMaterialInfo() {
            return materialInfo;
        }

        public void setMaterialInfo(MaterialInfoBean materialInfo) {
            this.materialInfo = materialInfo;
        }

        public int getPutType() {
            return putType;
        }

        public void setPutType(int putType) {
            this.putType = putType;
        }

        /**
         * Stored as given, with no range check.
         */
        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public Short getShowType() {
            return showType;
        }

        /**
         * Accepts null, which the getter then returns unchanged.
         */
        public void setShowType(Short showType) {
            this.showType = showType;
        }

        /**
         * Material record of one entry; every field is stored as set, the int fields default to 0,
         * and matId is a boxed Long that stays null until set.
         */
        public static class MaterialInfoBean {

            private int matHeight;
            private Long matId;
            private String matMD5;
            private String matName;
            private int matSize;
            private int matType;
            private String matTypeName;
            private String matUrl;
            private int matWidth;
            private String title;
            /**
             * The material has its own startTime and endTime strings, separate from the entry's
             * fields of the same names, and nothing here keeps the two in step.
             */
            private String startTime;
            private String endTime;


            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
            public int getMatHeight() {
                return matHeight;
            }

            public void setMatHeight(int matHeight) {
                this.matHeight = matHeight;
            }

            public Long getMatId() {
                return matId;
            }

            public void setMatId(Long matId) {
                this.matId = matId;
            }

            public String getMatMD5() {
                return matMD5;
            }

            public void setMatMD5(String matMD5) {
                this.matMD5 = matMD5;
            }

            public String getMatName() {
                return matName;
            }

            public void setMatName(String matName) {
                this.matName = matName;
            }

            public int getMatSize() {
                return matSize;
            }

            public void setMatSize(int matSize) {
                this.matSize = matSize;
            }

            public int getMatType() {
                return matType;
            }

            public void setMatType(int matType) {
                this.matType = matType;
            }

            public String getMatTypeName() {
                return matTypeName;
            }

            public void setMatTypeName(String matTypeName) {
                this.matTypeName = matTypeName;
            }

            public String getMatUrl() {
                return matUrl;
            }

            public void setMatUrl(String matUrl) {
                this.matUrl = matUrl;
            }

            public int getMatWidth() {
                return matWidth;
            }

            public void setMatWidth(int matWidth) {
                this.matWidth = matWidth;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
