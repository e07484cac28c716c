/*
 * Holds a response whose data wraps a list of chat entries, and each entry nests a second object
 * for the other user. Readers go getData().getList() and then, per entry, getFrom() for the user
 * fields. So a nickname sits three calls below the response, and any of those calls can return
 * null.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A page of chats.
 */
public class MessageListBean {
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
     * The chat list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One chat: the last message, its time, the unread count and who it is with.
         */
        public static class ListBean {
            private String msg;
            /**
             * create_time is a String; nothing here parses it or checks its format.
             */
            private String create_time;
            /**
             * nums is a String, so showing it as a badge count needs parsing, and a null or
             * non-numeric value has to be handled first.
             */
            private String nums;
            /**
             * from is a nested object, not flat fields, so code must guard against getFrom()
             * returning null before reading the user.
             */
            private FromBean from;

            public String getMsg() {
                return msg;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNums() {
                return nums;
            }

            public FromBean getFrom() {
                return from;
            }

            /**
             * The other user.
             */
            public static class FromBean {
                private String id;
                private String nickname;
                private String avatar;
                /**
                 * status is passed through as a String; its allowed values are not checked here.
                 */
                private String status;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
