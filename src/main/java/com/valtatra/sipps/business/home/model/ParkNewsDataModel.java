/*
 * Park news result wrapping a list of MediaConvergencesBean articles, which ParkNewsAdapter shows
 * one per row. Each bean holds the article's text fields, its image and page addresses, a source,
 * an int order and an id, all with plain getters and setters.
 */
package com.valtatra.sipps.business.home.model;

import result.BaseResult;

import java.util.List;

/**
 * 园区新闻数据
 */

public class ParkNewsDataModel extends BaseResult {

    public List<MediaConvergencesBean> mediaConvergences;

    public List<MediaConvergencesBean> getMediaConvergences() {
        return mediaConvergences;
    }

    public void setMediaConvergences(List<MediaConvergencesBean> mediaConvergences) {
        this.mediaConvergences = mediaConvergences;
    }

    /**
     * Static, so it can be built without an outer ParkNewsDataModel instance.
     */
    public static class MediaConvergencesBean {

        /**
         * ParkNewsAdapter shows only articleTitle, articleAuthor, pubDate and articleImgUrl; the
         * other fields are only carried.
         */
        public String articleTitle;
        public String articleAuthor;
        public String articleDesc;
        /**
         * Kept as a plain string and shown exactly as received, unlike Policy's notice date, which
         * is reformatted.
         */
        public String pubDate;
        public String articleImgUrl;
        public String articleUrl;
        public String source;
        /**
         * An int, so it reads 0 when never set.
         */
        public int order;
        public String id;

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleAuthor() {
            return articleAuthor;
        }

        public void setArticleAuthor(String articleAuthor) {
            this.articleAuthor = articleAuthor;
        }

        public String getArticleDesc() {
            return articleDesc;
        }

        public void setArticleDesc(String articleDesc) {
            this.articleDesc = articleDesc;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public String getArticleImgUrl() {
            return articleImgUrl;
        }

        public void setArticleImgUrl(String articleImgUrl) {
            this.articleImgUrl = articleImgUrl;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public void setArticleUrl(String articleUrl) {
            this.articleUrl = articleUrl;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
