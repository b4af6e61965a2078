/*
 * Reads a backend response whose data holds a list of stickers, each just a URL string; callers
 * reach the list through getData().getStickers().
 */
package com.pridatec.cricscore.Model;

import java.util.List;

public class modelStickers extends modelResponse<modelStickers.Data> {

    public static class Data {
        private List<Sticker> stickers;

        public List<Sticker> getStickers() {
            return stickers;
        }
    }

    public static class Sticker {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
