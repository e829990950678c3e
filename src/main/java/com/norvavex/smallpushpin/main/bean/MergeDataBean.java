/*
 * Holds one schedule entry (times, room, course, teacher, duration) together with link settings
 * and an optional nested material record, all as plain mutable state. A twelve-argument
 * constructor fills every field at once, and the getters and setters read and replace them one at
 * a time. The nested static class holds the material's dimensions, size, type, address and title
 * in the same way. No method checks or converts a value, so callers must do any validation;
 * strings, numbers and null references are stored exactly as given.
 */
package com.norvavex.smallpushpin.main.bean;

/**
 * No no-argument constructor is declared, so Java generates none, and every new instance must go
 * through the constructor below with all twelve values.
 */
public class MergeDataBean {

    /**
     * bean共有字段：
     */
    private String beginTime; //开始时间 Session
    private String classroom; //教室

    private String courseName; //课程名称
    /**
     * Stored as given; nothing here compares it with beginTime or period, so whatever combination
     * the caller passes is kept unchanged.
     */
    private String endTime; //结束时间
    /**
     * A primitive int, so a value that was never set reads as 0 rather than null.
     */
    private int period; //分钟 Session
    private String teacherName; //教师名称 Session

    private int type;   //事件类型

    private int linkOpenType; //联动时，点击的动作
    private String linkUrl; //联动跳转的url地址

    /**
     * A boxed Long, unlike the int fields, so getAppPlanId may return null, and unboxing that into
     * a long throws NullPointerException.
     */
    private Long appPlanId; //app 计划 ID

    /**
     * Null if null was passed, so callers must check it before reading any material field.
     */
    private MergeMaterialInfoBean materialInfoBean; //物料信息

    private Short showStatus; //联动的状态

    public Long getAppPlanId() {
        return appPlanId;
    }

    public void setAppPlanId(Long appPlanId) {
        this.appPlanId = appPlanId;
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

    public MergeMaterialInfoBean getMaterialInfoBean() {
        return materialInfoBean;
    }

    public void setMaterialInfoBean(MergeMaterialInfoBean materialInfoBean) {
        this.materialInfoBean = materialInfoBean;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Short getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(Short showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * Arguments are positional, and four Strings come first in a row (beginTime, classroom,
     * courseName, endTime), as do the ints type and linkOpenType. Swapping any two of the same
     * type still compiles and quietly stores each value in the other field.
     */
    public MergeDataBean(String beginTime, String classroom, String courseName, String endTime, int period, String teacherName, int type, int linkOpenType, String linkUrl, Long appPlanId, MergeMaterialInfoBean materialInfoBean, Short showStatus) {
        this.beginTime = beginTime;
        this.classroom = classroom;
        this.courseName = courseName;
        this.endTime = endTime;
        this.period = period;
        this.teacherName = teacherName;
        this.type = type;
        this.linkOpenType = linkOpenType;
        this.linkUrl = linkUrl;
        this.appPlanId = appPlanId;
        this.materialInfoBean = materialInfoBean;
        this.showStatus = showStatus;
    }

    /**
     * Declared static, so it can be created without an enclosing MergeDataBean and attached later
     * through setMaterialInfoBean.
     */
    public static class MergeMaterialInfoBean {


        private int matHeight; //高度
        /**
         * A boxed Long, so it may be null, while the int dimension, size and type fields default
         * to 0.
         */
        private Long matId; //物料id
        private String matMD5;
        private String matName; //名字
        private int matSize; //物料大小
        private int matType; //物料类型
        private String matTypeName;//类型名称
        private String matUrl;  //物料地址
        private int matWidth; //宽度

        private String title; //标题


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

        /**
         * Height comes first and width ninth, so passing dimensions in width-then-height order
         * still compiles but stores them swapped; for example, calling with 1920 first and 1080
         * ninth gives matHeight 1920 and matWidth 1080.
         */
        public MergeMaterialInfoBean(int matHeight, Long matId, String matMD5, String matName, int matSize, int matType, String matTypeName, String matUrl, int matWidth, String title) {
            this.matHeight = matHeight;
            this.matId = matId;
            this.matMD5 = matMD5;
            this.matName = matName;
            this.matSize = matSize;
            this.matType = matType;
            this.matTypeName = matTypeName;
            this.matUrl = matUrl;
            this.matWidth = matWidth;
            this.title = title;
        }
    }

}
