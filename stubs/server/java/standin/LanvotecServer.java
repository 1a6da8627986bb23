/*
 * Stand-in for the Lanvotec server (https://<sdk_domain>/api/), which can't be had here.
 * check.php answers the entry data kept in stubs/entry.json; userv2.php answers code 1 and the
 * request's uid, or code 0 and an error when the uid is empty; event.php and ggorder.php code 1.
 */
package standin;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class LanvotecServer extends StandInServer {
    private final String entry;

    public LanvotecServer() throws Exception {
        super();
        entry = new String(Files.readAllBytes(new File(keyStore().getParentFile(), "entry.json").toPath()), "UTF-8");
    }

    @Override
    protected String answer(String path, Map<String, String> params) {
        if (path.equals("/api/check.php")) {
            return entry;
        }
        if (path.equals("/api/userv2.php")) {
            String uid = params.getOrDefault("uid", "");
            return uid.isEmpty() ? "{\"code\":0,\"error\":\"uid is empty\"}" : "{\"code\":1,\"uid\":\"" + uid + "\"}";
        }
        return "{\"code\":1}";
    }
}
