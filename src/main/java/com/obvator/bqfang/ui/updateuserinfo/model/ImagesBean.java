package com.obvator.bqfang.ui.updateuserinfo.model;

import java.io.Serializable;
import java.util.List;

/** Pictures handed to the photo screen as an Intent extra, so it is Serializable. */
public class ImagesBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ImagesBeanList> images;

    public List<ImagesBeanList> getImages() {
        return images;
    }

    public void setImages(List<ImagesBeanList> images) {
        this.images = images;
    }

    /** One picture, by its address. */
    public static class ImagesBeanList implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
