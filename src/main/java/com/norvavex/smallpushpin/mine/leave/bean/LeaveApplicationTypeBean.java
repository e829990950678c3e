/*
 * Each leave type carries a server id and name plus a local select flag, the only field with a
 * setter.
 */
package com.norvavex.smallpushpin.mine.leave.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * Reply of /queryBuildingLeaveApplicationTypeView: the leave types a user can apply for.
 */
public class LeaveApplicationTypeBean extends ResBaseBean {

    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public static class TypeListBean {
        private int id;
        private String name;
        /**
         * Because the server never sends it, it is false after parsing, and keeping to a single
         * choice is left to whoever calls setSelect.
         */
        private boolean select;     //本地选中状态，服务器不返回

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
