package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in of the advert server http://dsp.example:9091 (an ad service, not rebuilt).
 * POST /website/keyApp/queryAdData: the body is the TJ_AD-encrypted JSON of the app's request map;
 * answers {"code":0,"data":"<TJ_AD-encrypted AdverBean JSON>"} with the advert that data.json's
 * "adverts" holds under the request's appPositionId, or data "" when there is none. Position ids:
 * 2 launcher, 1 home banner, 3 home list, 4 home pop-up, 5 start-key (none seeded). Each advert
 * gets appPositionId, buildingId (from the request) and a validity from a day ago to thirty days on
 * (beginDate/endDate in epoch seconds, startTime/endTime the same as strings).
 * POST /website/keyApp/uploadAppStatistic and /uploadAppClickStatistic take any body, count it and
 * answer {"code":0}. GET /images/NAME serves stubs/server/images/NAME.
 */
final class AdvertServer {

    private static final String PREFIX = "/website/keyApp/";
    private final Path dir;
    private JsonObject adverts;
    private final Map<String, Integer> statistics = new HashMap<>();

    AdvertServer(Path stubsDir) {
        dir = stubsDir.resolve("server");
        reset();
    }

    synchronized void reset() {
        try {
            String seed = new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8);
            adverts = JsonParser.parseString(seed).getAsJsonObject().getAsJsonObject("adverts");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        statistics.clear();
    }

    synchronized int statistics(String name) {
        return statistics.getOrDefault(name, 0);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/images/")) {
            StubServers.sendFile(ex, dir.resolve("images"), path.substring("/images/".length()), "no such image");
            return;
        }
        String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        JsonObject reply = new JsonObject();
        if (name.equals("queryAdData")) {
            try {
                JsonObject request = JsonParser.parseString(
                        Crypt.decrypt(new String(body, StandardCharsets.UTF_8), Crypt.AD_KEY, Crypt.AD_IV)).getAsJsonObject();
                reply.addProperty("code", 0);
                reply.addProperty("data", advert(request));
            } catch (Exception e) {
                reply.addProperty("code", 1);
                reply.addProperty("msg", "request not readable");
            }
        } else if (name.equals("uploadAppStatistic") || name.equals("uploadAppClickStatistic")) {
            synchronized (this) {
                statistics.merge(name, 1, Integer::sum);
            }
            reply.addProperty("code", 0);
        } else {
            StubServers.sendText(ex, 404, "unknown path");
            return;
        }
        StubServers.send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized String advert(JsonObject request) throws Exception {
        String position = request.get("appPositionId").getAsString();
        if (!adverts.has(position)) {
            return "";
        }
        JsonObject advert = adverts.getAsJsonObject(position).deepCopy();
        advert.addProperty("appPositionId", Integer.parseInt(position));
        long now = System.currentTimeMillis() / 1000, begin = now - 86400, end = now + 30 * 86400;
        for (JsonElement e : advert.getAsJsonArray("advMatList")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("appPositionId", Long.parseLong(position));
            JsonElement building = request.get("buildingId");
            if (building != null && !building.isJsonNull() && !building.getAsString().isEmpty()) {
                item.addProperty("buildingId", building.getAsLong());
            }
            item.addProperty("beginDate", begin);
            item.addProperty("endDate", end);
            for (JsonObject o : new JsonObject[]{item, item.getAsJsonObject("materialInfo")}) {
                o.addProperty("startTime", String.valueOf(begin));
                o.addProperty("endTime", String.valueOf(end));
            }
        }
        return Crypt.encrypt(advert.toString(), Crypt.AD_KEY, Crypt.AD_IV);
    }
}
