/*
 * Holds a response whose data wraps a list of notice entries, each with seven String fields.
 * Readers go getData().getList(), then branch on each entry's type to decide which other fields
 * matter.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The unread notices: likes and comments on the user's posts.
 */
public class NoReadBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The notice list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One notice; type "msg" is a comment, anything else a like.
         */
        public static class ListBean {
            private String avatar;
            private String nickname;
            private String createTime;
            /**
             * Compare type with "msg".equals(type) so a null type falls into the non-"msg" branch
             * rather than throwing.
             */
            private String type;
            /**
             * saytext carries the comment text and is only meaningful when type is "msg"; for
             * other entries it may be empty or null.
             */
            private String saytext;
            private String titlepic;
            /**
             * fid is held as a String id; nothing here checks it.
             */
            private String fid;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }

            public String getSaytext() {
                return saytext;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public String getFid() {
                return fid;
            }
        }
    }
}
