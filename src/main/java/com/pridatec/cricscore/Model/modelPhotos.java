/*
 * Reads a backend response whose data holds a list of photos, each only a URL string; callers
 * reach the list through getData().getPhotos().
 */
package com.pridatec.cricscore.Model;

import java.util.List;

public class modelPhotos extends modelResponse<modelPhotos.Data> {

    public static class Data {
        private List<Photo> photos;

        public List<Photo> getPhotos() {
            return photos;
        }
    }

    public static class Photo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
