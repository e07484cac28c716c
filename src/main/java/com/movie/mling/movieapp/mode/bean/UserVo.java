/*
 * Response carrying a user's profile: code and message wrap a DataBean with the profile's text
 * fields, one int follow flag and four lists. photo holds album pictures as PhotoBean, photos
 * holds bare images as PhotosBean, relevant holds related people, and staff holds works, each with
 * its own role and juwu lists. DataBean and every type it holds implement Serializable so the
 * whole tree can go into a Bundle; a field of any other type would make that write fail. No type
 * has setters, so fields stay null or 0 unless filled by reflection.
 */
package com.movie.mling.movieapp.mode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile.
 */
public class UserVo {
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
     * The profile. Passed between screens in a Bundle, so it and what it holds are Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * uid is text here, while RelevantBean.uid is an int, so compare the two only after
         * converting one side.
         */
        private String uid;
        private String nickname;
        private String username;
        private String avatar;
        private String auth_text;
        private String status;
        /**
         * Counts such as fans and follow are held as text: parse them before any arithmetic, and
         * expect null when the response left them out.
         */
        private String fans;
        private String follow;
        private String gender;
        private String shengri;
        private String shengri_age;
        private String minzu;
        private String intro;
        private String city;
        private String zhiye;
        private String shengao;
        private String tizhong;
        private String sanwei;
        private String dai;
        /**
         * The only int in DataBean; it stays 0 when the response does not set it.
         */
        private int isfollow;
        /**
         * photo uses the outer UserVo.PhotoBean (id, title, titlepic), while photos uses the
         * nested PhotosBean (img only); the two names differ by one letter.
         */
        private List<PhotoBean> photo;
        private List<PhotosBean> photos;
        private List<RelevantBean> relevant;
        private List<StaffBean> staff;
        private String token;

        /**
         * Given by the sign-in only: it names the session in later requests.
         */
        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAuth_text() {
            return auth_text;
        }

        public String getStatus() {
            return status;
        }

        public String getFans() {
            return fans;
        }

        public String getFollow() {
            return follow;
        }

        public String getGender() {
            return gender;
        }

        public String getShengri() {
            return shengri;
        }

        public String getShengri_age() {
            return shengri_age;
        }

        public String getMinzu() {
            return minzu;
        }

        public String getIntro() {
            return intro;
        }

        public String getCity() {
            return city;
        }

        public String getZhiye() {
            return zhiye;
        }

        public String getShengao() {
            return shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        /**
         * The body measurements (三围).
         */
        public String getSanwei() {
            return sanwei;
        }

        public String getDai() {
            return dai;
        }

        public int getIsfollow() {
            return isfollow;
        }

        /**
         * The list getters return the held lists themselves, not copies, so a caller that edits
         * one edits this profile too; each is null when absent.
         */
        public List<PhotoBean> getPhoto() {
            return photo;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public List<RelevantBean> getRelevant() {
            return relevant;
        }

        public List<StaffBean> getStaff() {
            return staff;
        }

        /**
         * One photo.
         */
        public static class PhotosBean implements Serializable {
            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * One related person.
         */
        public static class RelevantBean implements Serializable {
            private String id;
            /**
             * Here id is text but uid is an int, the reverse of DataBean, where uid is text.
             */
            private int uid;
            private int v;
            private String xingming;
            private String label;
            private String avatar;
            /**
             * nums is kept as text, like the counts in DataBean.
             */
            private String nums;

            public String getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public int getV() {
                return v;
            }

            public String getXingming() {
                return xingming;
            }

            public String getLabel() {
                return label;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNums() {
                return nums;
            }
        }

        /**
         * One work the user took part in, with the parts (role) and jobs (juwu).
         */
        public static class StaffBean implements Serializable {
            private String staff_id;
            private String thumb;
            private String sname;
            /**
             * rdate, jishu, piaofang and pingtai are all text, so any date or number parsing falls
             * to the caller.
             */
            private String rdate;
            private String ftype_text;
            private String jishu;
            private String piaofang;
            private String pingtai;
            /**
             * role and juwu are separate lists with their own entry types: both kinds of entry
             * carry fname, and only RoleBean adds rolename.
             */
            private List<RoleBean> role;
            private List<JuwuBean> juwu;

            public String getStaff_id() {
                return staff_id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getSname() {
                return sname;
            }

            public String getRdate() {
                return rdate;
            }

            public String getFtype_text() {
                return ftype_text;
            }

            public String getJishu() {
                return jishu;
            }

            public String getPiaofang() {
                return piaofang;
            }

            public String getPingtai() {
                return pingtai;
            }

            public List<RoleBean> getRole() {
                return role;
            }

            public List<JuwuBean> getJuwu() {
                return juwu;
            }

            /**
             * One part.
             */
            public static class RoleBean implements Serializable {
                private String fname;
                private String rolename;

                public String getFname() {
                    return fname;
                }

                public String getRolename() {
                    return rolename;
                }
            }

            /**
             * One job.
             */
            public static class JuwuBean implements Serializable {
                private String fname;

                public String getFname() {
                    return fname;
                }
            }
        }
    }

    /**
     * One album picture.
     */
    public static class PhotoBean implements Serializable {
        /**
         * PhotoBean sits in UserVo rather than in DataBean, yet DataBean.photo holds it, so it
         * must stay Serializable for the Bundle write to succeed.
         */
        private String id;
        private String title;
        private String titlepic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }
    }
}
