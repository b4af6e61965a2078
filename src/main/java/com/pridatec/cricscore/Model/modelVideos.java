/*
 * Reads a backend response whose data holds a list of videos, each only a URL string; callers
 * reach the list through getData().getVideos().
 */
package com.pridatec.cricscore.Model;

import java.util.List;

public class modelVideos extends modelResponse<modelVideos.Data> {

    public static class Data {
        private List<Video> videos;

        public List<Video> getVideos() {
            return videos;
        }
    }

    public static class Video {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
