/*
 * Only nests types: DataDTO has no fields of its own, and its nested PartakeBOListDTO carries one
 * person's nickname and picture string through getters and setters.
 */
package com.qn.millennium.bean.task;

public class GetTeamListBean {
    public static class DataDTO {
        public static class PartakeBOListDTO {
            private String nickName;
            private String pic;

            public String getNickName() {
                return nickName;
            }

            public String getPic() {
                return pic;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
