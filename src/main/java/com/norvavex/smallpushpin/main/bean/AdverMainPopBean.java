/*
 * Same shape as AdverBean: one ad position with an id, idleNum and a list of entries, each with
 * one material record, all plain getters and setters with no logic. It differs in types and
 * fields: showType is a primitive int, so it reads 0 when unset rather than null, and neither
 * entries nor materials carry startTime or endTime strings. The two classes therefore can't be
 * swapped field for field without mapping showType between Short and int and dropping or filling
 * the time strings.
 */
package com.norvavex.smallpushpin.main.bean;

import java.util.List;

public class AdverMainPopBean {

    /**
     * Primitive int, so a missing value reads 0, while the entries hold their own appPositionId as
     * a nullable Long.
     */
    private int appPositionId;
    private int idleNum;
    /**
     * Null until set; check it before iterating.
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

    public static class AdvMatListBean {

        /**
         * These five Long fields are boxed, so each is null when never set, and unboxing one into
         * a long throws.
         */
        private Long appPlanId;
        private Long appPositionId;
        private Long beginDate;
        private Long buildingId;
        private Long endDate;
        private int interactionType;
        /**
         * Read through isIsClickEvent; a primitive boolean, so an unset value reads false.
         */
        private boolean isClickEvent;
        private int linkOpenType;
        private String linkUrl;
        /**
         * Null until set; one material record per entry.
         */
        private MaterialInfoBean materialInfo;
        private int putType;
        private int remain;
        /**
         * An int, unlike AdverBean's Short, so it can never be null and defaults to 0.
         */
        private int showType;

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

        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        /**
         * Gives 0 for an entry whose showType was never set, which looks the same as an explicit
         * 0.
         */
        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        /**
         * Material record of one entry, with the same fields as AdverBean's but without the time
         * strings; int fields default to 0 and matId is a nullable Long.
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
