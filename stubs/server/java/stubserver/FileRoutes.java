package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

/**
 * Files: the OSS SDK's uploads (PUT /{bucket}/{key}, path style, with the STS key the app asks for
 * first) are stored in memory by their key and served back under /files/{key}, as are the files
 * shipped in stubs/server/files (the update package that the versions name).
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
            String key = c.path("path").replaceFirst("^/+", "");
            byte[] bytes = s.store.files.get(key);
            File shipped = new File(s.store.dir, "files/" + key);
            if (bytes == null && shipped.isFile()) bytes = Files.readAllBytes(shipped.toPath());
            if (bytes == null) return new StubServer.Raw(404, "text/plain", new byte[0]);
            return new StubServer.Raw(200, "application/octet-stream", bytes);
        });

        s.on("PUT", "{path*}", c -> {
            s.store.files.put(c.path("path"), c.bytes);
            return new StubServer.Raw(200, "text/plain", new byte[0]);
        });
    }
}
