/*
 * Holds a page of posts: a status code and message around a DataBean that adds an unread count,
 * noread, to the list. Each post has the same fields as FeedDetailBean.InfoBean, nested liker and
 * comment lists included, but in separate classes and with digs as a String. Posts are read as
 * getData().getList(); nothing here assigns a field, so any part may be null or 0.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A page of posts and the number of unread ones.
 */
public class FeedMessageBean {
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
     * The posts and the unread count.
     */
    public static class DataBean {
        /**
         * noread is an int and defaults to 0 when never set, so 0 cannot tell "no unread posts"
         * apart from "no count sent".
         */
        private int noread;
        private List<ListBean> list;

        public int getNoread() {
            return noread;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One post, its likes (diglist) and comments (msglist).
         */
        public static class ListBean {
            private String nickname;
            private String avatar;
            private String keytext;
            private String titlepic;
            private String videourl;
            private String create_time;
            private String duration;
            private String zhiye;
            private String msg;
            /**
             * digs is a String here, so adding 1 after a like means parsing it first; an empty or
             * non-numeric value makes Integer.parseInt throw NumberFormatException.
             */
            private String digs;
            private String uid;
            private String id;
            /**
             * ifdig and v are ints that are 0 by default and have no setters, so a like toggled
             * later is not stored here.
             */
            private int ifdig;
            private int v;
            /**
             * itype is an int with no meaning given in this class; the post's pictures or video
             * are read from pics_list, titlepic or videourl by the caller.
             */
            private int itype;
            /**
             * May be null or empty; callers check before reading an index.
             */
            private List<String> pics_list;
            /**
             * Each liker carries only avatar and uid; a fuller list with nicknames comes from
             * FeedAllDigBean.
             */
            private List<DiglistBean> diglist;
            private List<MsglistBean> msglist;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getKeytext() {
                return keytext;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public String getVideourl() {
                return videourl;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDuration() {
                return duration;
            }

            public String getZhiye() {
                return zhiye;
            }

            public String getMsg() {
                return msg;
            }

            public String getDigs() {
                return digs;
            }

            public String getUid() {
                return uid;
            }

            public String getId() {
                return id;
            }

            public int getIfdig() {
                return ifdig;
            }

            public int getV() {
                return v;
            }

            public int getItype() {
                return itype;
            }

            public List<String> getPics_list() {
                return pics_list;
            }

            public List<DiglistBean> getDiglist() {
                return diglist;
            }

            /**
             * Returns the stored list itself, not a copy, so changes through it show in this post.
             */
            public List<MsglistBean> getMsglist() {
                return msglist;
            }

            /**
             * One user who liked the post.
             */
            public static class DiglistBean {
                /**
                 * A separate class from FeedDetailBean's DiglistBean even though the fields match,
                 * so items cannot be moved between the two lists without copying.
                 */
                private String avatar;
                private String uid;

                public String getAvatar() {
                    return avatar;
                }

                public String getUid() {
                    return uid;
                }
            }

            /**
             * One comment, or a reply to reply_uid.
             */
            public static class MsglistBean {
                /**
                 * When a comment answers someone, reply_uid and reply_nickname hold that person's
                 * details; this class does not check that they are present together.
                 */
                private String uid;
                private String nickname;
                private String reply_uid;
                private String reply_nickname;
                private String saytext;

                public String getUid() {
                    return uid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getReply_uid() {
                    return reply_uid;
                }

                public String getReply_nickname() {
                    return reply_nickname;
                }

                /**
                 * Returns the comment text as stored, with no trimming or escaping.
                 */
                public String getSaytext() {
                    return saytext;
                }
            }
        }
    }
}
