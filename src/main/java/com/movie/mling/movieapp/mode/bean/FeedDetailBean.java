/*
 * Holds the answer for one post: a status code and message around a DataBean, whose single
 * InfoBean carries the post's text, media fields, counters and two nested lists, diglist and
 * msglist. A caller walks getData().getInfo() and then the lists, and each step may give null,
 * since nothing in these classes assigns a field. The nested types match those in FeedMessageBean
 * field for field but are separate classes, so a value of one cannot be stored where the other is
 * expected.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * One post with its likes and comments.
 */
public class FeedDetailBean {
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
     * The post.
     */
    public static class DataBean {
        /**
         * The answer carries one post here, not a list as in FeedMessageBean's data.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * The post, its likes (diglist) and comments (msglist).
         */
        public static class InfoBean {
            private String nickname;
            private String avatar;
            private String keytext;
            private String titlepic;
            private String videourl;
            private String create_time;
            private String duration;
            private String zhiye;
            private String msg;
            private String uid;
            private String id;
            /**
             * digs is an int here but a String in FeedMessageBean.ListBean, so code showing counts
             * from both must convert one side.
             */
            private int digs;
            /**
             * itype is read as an int; this class attaches no meaning to its values and does not
             * choose between titlepic, videourl and pics_list.
             */
            private int itype;
            /**
             * ifdig is an int flag with no setter, so a like toggled on screen cannot be recorded
             * in this object.
             */
            private int ifdig;
            private int v;
            /**
             * Picture addresses are plain strings; the list may be null or empty, so callers must
             * check before indexing.
             */
            private List<String> pics_list;
            /**
             * The likers here carry only avatar and uid; FeedAllDigBean's users also have
             * nickname, label and v.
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

            public String getUid() {
                return uid;
            }

            public String getId() {
                return id;
            }

            public int getDigs() {
                return digs;
            }

            public int getItype() {
                return itype;
            }

            public int getIfdig() {
                return ifdig;
            }

            public int getV() {
                return v;
            }

            public List<String> getPics_list() {
                return pics_list;
            }

            /**
             * Returns the stored list itself, so edits through it change this bean.
             */
            public List<DiglistBean> getDiglist() {
                return diglist;
            }

            public List<MsglistBean> getMsglist() {
                return msglist;
            }

            /**
             * One user who liked the post.
             */
            public static class DiglistBean {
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
                private String uid;
                private String nickname;
                private String reply_uid;
                private String reply_nickname;
                /**
                 * saytext is the comment text as a String; nothing here trims or escapes it.
                 */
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

                public String getSaytext() {
                    return saytext;
                }
            }
        }
    }
}
