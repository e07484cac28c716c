package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The actors to choose from when posting.
 */
public class ActorSelectBean {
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
     * The actor list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One actor: id (sent as the post's sid), name and avatar.
         */
        public static class ListBean {
            private String id;
            private String xingming;
            private String avatar;

            public ListBean() {
            }

            public String getId() {
                return id;
            }

            public String getXingming() {
                return xingming;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
