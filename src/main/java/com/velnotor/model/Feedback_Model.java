/*
 * Gson fills the private fields by matching reply keys to field names, so renaming a field stops
 * its key from being read. There are only getters, so the values come solely from parsing.
 */
package com.velnotor.model;

import java.util.List;

/**
 * The feedback history as Gson reads it from Contact.Feed_History: the driver's opinions, each
 * with its photos' paths (below Contact.IP) and the reply, isReply "0" while none has come.
 */
public class Feedback_Model {

    private int success;
    private String message;
    /**
     * Gson leaves this null when the reply has no object key, so check it before iterating.
     */
    private List<ObjectBean> object;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {
        private String content;
        /**
         * Text, so compare it with "0" as a string, not as a number.
         */
        private String isReply;
        private String replycontent;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        private String releaseTime;
        /**
         * Four fixed slots rather than a list; an opinion with fewer photos leaves the later slots
         * as the reply gives them.
         */
        private String imagePath1;
        private String imagePath2;
        private String imagePath3;
        private String imagePath4;

        public String getContent() {
            return content;
        }

        public String getIsReply() {
            return isReply;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getImagePath1() {
            return imagePath1;
        }

        public String getImagePath2() {
            return imagePath2;
        }

        public String getImagePath3() {
            return imagePath3;
        }

        public String getImagePath4() {
            return imagePath4;
        }
    }
}
