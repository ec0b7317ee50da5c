package com.drareren.hashtags.tasksearchtag;

import com.drareren.hashtags.data.db.model.HashTagDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Instagram's hashtag search with a logged-in session cookie. The address comes from the
 * system property "instagram.base.url", Instagram's own by default.
 */
final class InstagramTagSearch {

    /**
     * Instagram refused the session (401 or 403): it has to log in again.
     */
    static class SessionRefusedException extends IOException {
        SessionRefusedException(int code) {
            super("Session refused: " + code);
        }
    }

    private InstagramTagSearch() {
    }

    static List<HashTagDetail> search(String query, String cookie) throws IOException, JSONException {
        String base = System.getProperty("instagram.base.url", "https://www.instagram.com");
        URL url = new URL(base + "/web/search/topsearch/?context=hashtag&query=" + URLEncoder.encode(query, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestProperty("Cookie", cookie);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new SessionRefusedException(code);
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Search failed: " + code);
            }
            JSONArray hashtags = new JSONObject(read(connection.getInputStream())).getJSONArray("hashtags");
            List<HashTagDetail> tags = new ArrayList<>();
            for (int i = 0; i < hashtags.length(); i++) {
                String name = "#" + hashtags.getJSONObject(i).getJSONObject("hashtag").getString("name");
                HashTagDetail tag = new HashTagDetail();
                tag.setTagId(i);
                tag.setDetail(name);
                tag.setNote(name);
                tags.add(tag);
            }
            return tags;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
