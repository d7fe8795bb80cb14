package stubserver;

import com.google.gson.JsonObject;

/**
 * Files: the OSS SDK's uploads (PUT /{bucket}/{key}, path style, with the STS key the app asks for
 * first) are stored in memory by their key and served back under /files/{key}.
 */
class FileRoutes {

    static void register(StubServer s) {
        s.get("file/get_oss_token", c -> {
            c.login();
            JsonObject key = new JsonObject();
            key.addProperty("access_key_id", "stub-key");
            key.addProperty("access_key_secret", "stub-secret");
            key.addProperty("security_token", Store.newToken());
            key.addProperty("expiration", "2099-12-31T00:00:00Z");
            return key;
        });

        s.get("files/{path*}", c -> {
            byte[] bytes = s.store.files.get(c.path("path").replaceFirst("^/+", ""));
            if (bytes == null) return new StubServer.Raw(404, "text/plain", new byte[0]);
            return new StubServer.Raw(200, "application/octet-stream", bytes);
        });

        s.on("PUT", "{path*}", c -> {
            s.store.files.put(c.path("path"), c.bytes);
            return new StubServer.Raw(200, "text/plain", new byte[0]);
        });
    }
}
