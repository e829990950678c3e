/*
 * Answers the app's HTTP requests from an in-memory JSON database that reset() loads from the seed
 * file, adding empty sessions, uploads, feedback, mails and logs. handle() serves /files/ paths
 * directly. For any other path it decodes the request, either from the encrypted query or from a
 * multipart body, and then runs answer() while holding this object's lock. answer() dispatches on
 * the path and changes db in place; every path except captcha and auth first needs a mobile and
 * token matching a stored session, so a client calls /captcha, then /auth, then the rest. The
 * lookup helpers throw Refusal, which handle() turns into a code/msg reply; every reply gets
 * servertime and is encrypted before it is sent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in of the app server http://app.example:8081 (the campus service, which can't be had), with
 * real in-memory state seeded from stubs/server/data.json.
 *
 * Requests: POST /PATH?jiami_data=TEXT with an empty body, TEXT being the request's JSON encrypted
 * with one of the key/iv pairs the app passes ({@link Crypt#REQUEST_PAIRS}); /uploadFile is
 * multipart (text parts mobile, token, fileType; file part dataFile) and answers the URL of a GET
 * /files/NAME that serves the bytes back. GET /files/NAME also serves stubs/server/files/NAME: the
 * update package that the version answers link to is a small placeholder file there, not a real
 * package. Replies are encrypted with YOUR_DECRYPT_KEY /
 * YOUR_DECRYPT_IV and hold {"code","msg","servertime",...}: code 100 ok, -100 when mobile/token
 * are not a logged-in session (every path but /captcha and /auth), -200 with a readable msg for a
 * refused request (wrong SMS code, missing field, unknown id). servertime is in epoch seconds: the
 * app compares it with System.currentTimeMillis() / 1000 and advert end dates. An unknown path gets
 * HTTP 404. Request fields and reply fields of the other paths are those the app's screens send and
 * read. "buildingId" may be left out where the user's default building is meant.
 *
 * Fields chosen here for the paths whose screens are missing (new screens: encrypt with
 * "YOUR_ENCRYPTION_KEY" / "YOUR_ENCRYPTION_IV", like most screens):
 * - /captcha: sends {mobile}; replies the envelope only. The 6-digit code goes by "SMS" (printed to
 *   stdout, StubServers.captcha(mobile) in tests). An unregistered phone is refused.
 * - /auth: sends {mobile, captcha}; replies the session fields flat beside code and msg, so that a
 *   LoginBean can be parsed from them with Gson and hand them to UserState.updateUserState:
 *   mobile, token, keyUserId (the userId), keyUserName (the userName), defaultBuildingId (number,
 *   absent when the user has none yet: the login screen then opens the building choice),
 *   defaultBuildingName, avatar, accid, lekaiToken, badge, status, statusName, isDeviceConfig,
 *   isPasswordConfig, keyUserType, keyUserTypeName, isBluetoothOpen, privilegeType. Without a default
 *   building the building fields carry UserState's logged-out values (keyUserType -1, privilegeType -1).
 *   /queryBuildingNoticeUnReadCount replies the same fields plus "data" = the unread count, which
 *   is what NoticeUnReadCountBean reads ("servertimeX" is never sent).
 * - /getNewVersion: sends {mobile, token, platform}; replies versionCode, versionName, description,
 *   link (top level, like /version).
 * - /getBuildingDetail: sends {mobile, token, buildingId}; replies data {buildingId, name, address,
 *   longitude, latitude}.
 * - /createKeyUserSign: sends {mobile, token, buildingId}; records a punch now and replies
 *   data {signTime "yyyy-MM-dd HH:mm:ss", status 1}; /querySignList then lists it.
 * - /getTodayCourseDetail (caller missing too): sends {mobile, token, buildingId, date "yyyy-MM-dd",
 *   today when left out}; replies todayCourseDetailList [{courseName, classroom, teacherName, period,
 *   beginTime, endTime}] by period.
 */
final class AppServer {

    /**
     * Format of sign times, leave createdTime and mail times; being zero-padded, these strings
     * sort and compare in time order, which querySignList and the leave and notice sorting rely
     * on.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Base of the URL that /uploadFile answers with; handle() serves these names from the files
     * map.
     */
    private static final String FILES = "http://app.example:" + StubServers.APP_PORT + "/files/";
    /**
     * Per-building fields of a user's membership entry, copied both into the session reply and
     * into /queryBuildingList rows.
     */
    private static final String[] MEMBER_FIELDS = {"badge", "isDeviceConfig", "isPasswordConfig", "keyUserType",
            "keyUserTypeName", "isBluetoothOpen", "privilegeType"};

    /**
     * Path of data.json; its sibling folder "files" backs /files/ names that were not uploaded.
     */
    private final Path seed;
    /**
     * Source of the SMS codes, session tokens and daily door passwords.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Pending SMS code per mobile: a new /captcha replaces it and a successful /auth removes it,
     * so each code works once.
     */
    private final Map<String, String> captchas = new HashMap<>();
    /**
     * Uploaded files by generated name, kept outside db so state() holds only their names.
     */
    private final Map<String, Upload> files = new HashMap<>();
    /**
     * Whole server state; the objects that first() and all() return are live entries, so changing
     * them changes db.
     */
    private JsonObject db;
    /**
     * Monday of semester week 1, fixed at reset from the seed's currentWeek.
     */
    private LocalDate semesterStart;

    AppServer(Path stubsDir) {
        seed = stubsDir.resolve("server/data.json");
        // Loading here means the server answers from the seed as soon as it is built.
        reset();
    }

    /**
     * Drops every change, session, pending code and upload and starts again from the seed file.
     */
    synchronized void reset() {
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Adverts are served by the advert server, so they are kept out of this state and of
        // state().
        db.remove("adverts");
        // These collections always start empty, replacing anything the seed holds under the same
        // names.
        db.add("sessions", new JsonObject());
        db.add("uploads", new JsonArray());
        db.add("feedback", new JsonArray());
        db.add("mails", new JsonArray());
        db.add("logs", new JsonObject());
        captchas.clear();
        files.clear();
        // Example: currentWeek 3 on a Wednesday gives this week's Monday minus two weeks, so today
        // falls in week 3. with(MONDAY) moves a Sunday back six days, because ISO weeks start on
        // Monday.
        int currentWeek = db.getAsJsonObject("semester").get("currentWeek").getAsInt();
        semesterStart = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(currentWeek - 1);
    }

    /**
     * Pending code for a mobile, or null when none is waiting.
     */
    synchronized String captcha(String mobile) {
        return captchas.get(mobile);
    }

    /**
     * Serialized db for inspection; it lists upload names but not their bytes.
     */
    synchronized String state() {
        return db.toString();
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // The body is read for every request before dispatch; only /uploadFile uses it.
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            Upload file;
            // Only the map lookup holds the lock; the bytes are sent after it is released.
            synchronized (this) {
                file = files.get(name);
            }
            if (file != null) {
                StubServers.send(ex, 200, file.type, file.bytes);
            } else {
                // A name not uploaded since reset falls back to a file on disk.
                StubServers.sendFile(ex, seed.resolveSibling("files"), name, "no such file");
            }
            return;
        }
        JsonObject reply;
        try {
            Upload upload = null;
            JsonObject request;
            // An upload comes as plain multipart, not encrypted; its text parts fill request so
            // the session check below applies to it as to other paths.
            if (path.equals("/uploadFile")) {
                request = new JsonObject();
                upload = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body, request);
            } else {
                request = decrypt(ex.getRequestURI().getRawQuery());
            }
            // All of answer() runs under one lock, so requests read and change db one at a time;
            // decryption and multipart parsing stay outside it.
            synchronized (this) {
                reply = answer(path.substring(1), request, upload);
            }
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("code", e instanceof Refusal ? ((Refusal) e).code : -200);
            reply.addProperty("msg", e instanceof Refusal ? e.getMessage() : "请求有误: " + e);
        }
        // Null comes only from the default branch of answer().
        if (reply == null) {
            StubServers.sendText(ex, 404, "unknown path");
            return;
        }
        // Added after the error branch too, so refusals also carry servertime.
        reply.addProperty("servertime", System.currentTimeMillis() / 1000);
        try {
            // The body is the encrypted reply text; a failure to encrypt surfaces as an
            // IOException.
            StubServers.sendText(ex, 200, Crypt.encrypt(reply.toString(), Crypt.REPLY_KEY, Crypt.REPLY_IV));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The reply to one request, or null for an unknown path. */
    private JsonObject answer(String path, JsonObject req, Upload upload) {
        // Only a registered mobile gets a code, so any pending code belongs to an existing user.
        if (path.equals("captcha")) {
            String mobile = need(req, "mobile");
            if (userByMobile(mobile) == null) {
                throw new Refusal("该手机号未登记");
            }
            // Zero-padded to six digits: a draw of 4271 becomes "004271".
            String code = String.format("%06d", random.nextInt(1_000_000));
            captchas.put(mobile, code);
            System.out.println("[stub] SMS code for " + mobile + ": " + code);
            return ok();
        }
        if (path.equals("auth")) {
            String mobile = need(req, "mobile");
            // With no pending code, get() gives null and the comparison fails, so /auth before
            // /captcha is refused.
            if (!need(req, "captcha").equals(captchas.get(mobile))) {
                throw new Refusal("验证码错误");
            }
            // Removed before the session is made, so the same code cannot log in twice.
            captchas.remove(mobile);
            // A fresh 128-bit token in hex (leading zeros dropped, so it can be shorter than 32
            // digits); it replaces any earlier session of this mobile, which stops working.
            db.getAsJsonObject("sessions").addProperty(mobile, new BigInteger(128, random).toString(16));
            // The user exists here, because captchas only holds codes issued to registered
            // mobiles.
            return session(ok(), userByMobile(mobile));
        }
        // Session check: the mobile must be registered, have a session, and the sent token must
        // equal it; a missing token gives null and fails.
        String mobile = str(req, "mobile");
        JsonObject u = userByMobile(mobile);
        JsonElement token = u == null ? null : db.getAsJsonObject("sessions").get(mobile);
        if (token == null || !token.getAsString().equals(str(req, "token"))) {
            throw new Refusal(-100, "登录已失效，请重新登录");
        }
        JsonObject reply = ok();
        switch (path) {
            case "getUserDetail": {
                // Refused when neither buildingId nor a default building is available.
                JsonObject member = member(u, req);
                JsonObject data = pick(u, "avatar", "avatarStatus", "userDetail");
                data.addProperty("buildingName", building(member).get("name").getAsString());
                copy(member, data, "isDeviceConfig", "isPasswordConfig");
                reply.add("data", data);
                return reply;
            }
            case "modifyKeyUser":
                u.addProperty("avatar", need(req, "avatar"));
                // Replaces whatever avatarStatus was, whatever the request sends.
                u.addProperty("avatarStatus", 2);
                return reply;
            case "uploadFile": {
                if (upload == null) {
                    throw new Refusal("缺少文件 dataFile");
                }
                // Names grow with the count of uploads, which drop only at reset, so they never
                // repeat: a third upload of "photo.JPG" becomes "3.JPG".
                String name = (files.size() + 1) + upload.extension();
                files.put(name, upload);
                db.getAsJsonArray("uploads").add(name);
                reply.addProperty("data", FILES + name);
                return reply;
            }
            case "userFeedback": {
                need(req, "description");
                // pick copies only fields present, so a feedback without type or img simply lacks
                // them.
                JsonObject feedback = pick(req, "mobile", "type", "description", "img");
                feedback.addProperty("buildingId", id(member(u, req)));
                db.getAsJsonArray("feedback").add(feedback);
                return reply;
            }
            case "queryBuildingList": {
                // An absent name gives "", which every building name contains, so all of the
                // user's buildings are listed.
                String name = str(req, "name", "");
                JsonArray data = new JsonArray();
                for (JsonElement e : u.getAsJsonArray("buildings")) {
                    JsonObject b = building(e.getAsJsonObject());
                    if (b.get("name").getAsString().contains(name)) {
                        JsonObject row = pick(b, "buildingId", "name");
                        row.addProperty("keyUserName", u.get("userName").getAsString());
                        copy(e.getAsJsonObject(), row, MEMBER_FIELDS);
                        data.add(row);
                    }
                }
                reply.add("data", data);
                return reply;
            }
            case "setDefaultBuilding":
                // member() refuses a building the user does not belong to; with no buildingId sent
                // it sets the current default again.
                u.addProperty("defaultBuildingId", id(member(u, req)));
                return reply;
            case "queryAllBuildingList": {
                JsonArray data = new JsonArray();
                // Every building in db, not only the user's.
                db.getAsJsonArray("buildings").forEach(b -> data.add(pick(b.getAsJsonObject(), "buildingId", "name")));
                reply.add("data", data);
                return reply;
            }
            case "getBuildingDetail":
                // Copied so the reply does not share objects with db.
                reply.add("data", building(member(u, req)).deepCopy());
                return reply;
            case "queryBuildingDevice": {
                long building = id(member(u, req));
                String name = str(req, "name", "");
                List<JsonObject> found = all("devices", d -> d.get("buildingId").getAsLong() == building
                        && d.get("name").getAsString().contains(name));
                JsonObject data = new JsonObject();
                // Counted before paging, so it is the full number of matches.
                data.addProperty("totalCount", found.size());
                data.add("buildingDeviceList", page(found, req, "id", "name", "mac", "positionDescription", "code", "status"));
                reply.add("data", data);
                return reply;
            }
            case "bindBuildingDeviceId": {
                // The device must be in the chosen building; the optional lock fields are copied
                // only when sent.
                JsonObject device = device(u, req);
                device.addProperty("mac", need(req, "mac"));
                device.addProperty("status", 2);
                copy(req, device, "model", "cipher_id", "protocal_version");
                return reply;
            }
            case "unBindBuildingDeviceId": {
                JsonObject device = device(u, req);
                device.addProperty("mac", "");
                device.addProperty("status", 1);
                return reply;
            }
            case "queryDeviceKeyList": {
                String device = need(req, "deviceId");
                JsonArray data = new JsonArray();
                // Keys of the device whatever user or building they belong to.
                all("keys", k -> k.get("deviceId").getAsString().equals(device))
                        .forEach(k -> data.add(pick(k, "id", "name", "mobile", "beginTime", "endTime")));
                reply.add("data", data);
                return reply;
            }
            case "queryKeyUserAppKeyList": {
                JsonArray data = new JsonArray();
                for (JsonObject k : all("keys", k -> k.get("mobile").getAsString().equals(mobile))) {
                    JsonObject row = pick(k, "id", "name", "beginTime", "endTime", "deviceId", "buildingId");
                    // The key's device is found by id compared as text; a key whose device is gone
                    // gets mac "".
                    JsonObject device = first("devices", d -> d.get("id").getAsString().equals(k.get("deviceId").getAsString()));
                    row.addProperty("mac", device == null ? "" : device.get("mac").getAsString());
                    data.add(row);
                }
                reply.add("data", data);
                return reply;
            }
            case "getAppKeyPassword": {
                String device = need(req, "lekaiDeviceId");
                JsonObject key = first("keys", k -> k.get("mobile").getAsString().equals(mobile)
                        && k.get("deviceId").getAsString().equals(device));
                if (key == null) {
                    throw new Refusal("没有该设备的钥匙");
                }
                String today = LocalDate.now().toString();
                // The count restarts on the first call of each day. Example with dailyPasswords 3:
                // the first call sets used to 0, finds 3 left, stores used 1 and answers count 2;
                // the fourth call that day finds 0 left and is refused.
                if (!key.has("passwordDate") || !key.get("passwordDate").getAsString().equals(today)) {
                    key.addProperty("passwordDate", today);
                    key.addProperty("passwordsUsed", 0);
                }
                int left = key.get("dailyPasswords").getAsInt() - key.get("passwordsUsed").getAsInt();
                if (left <= 0) {
                    throw new Refusal("今日密码次数已用完");
                }
                key.addProperty("passwordsUsed", key.get("passwordsUsed").getAsInt() + 1);
                // The password is random and not stored anywhere.
                reply.addProperty("data", String.format("%06d", random.nextInt(1_000_000)));
                reply.addProperty("count", left - 1);
                return reply;
            }
            case "querySignList": {
                long building = id(member(u, req));
                String begin = str(req, "beginDate"), end = str(req, "endDate");
                // Dates compare as the first ten characters "yyyy-MM-dd" of signTime, inclusive at
                // both ends; a missing or empty bound does not filter.
                List<JsonObject> found = all("signs", s -> s.get("mobile").getAsString().equals(mobile)
                        && s.get("buildingId").getAsLong() == building
                        && (begin == null || begin.isEmpty() || s.get("signTime").getAsString().substring(0, 10).compareTo(begin) >= 0)
                        && (end == null || end.isEmpty() || s.get("signTime").getAsString().substring(0, 10).compareTo(end) <= 0));
                // Newest first, by the sortable time string.
                found.sort(Comparator.comparing((JsonObject s) -> s.get("signTime").getAsString()).reversed());
                reply.addProperty("totalCount", found.size());
                reply.add("data", page(found, req, "signTime", "status"));
                return reply;
            }
            case "createKeyUserSign": {
                JsonObject sign = new JsonObject();
                sign.addProperty("mobile", mobile);
                sign.addProperty("buildingId", id(member(u, req)));
                sign.addProperty("signTime", LocalDateTime.now().format(TIME));
                sign.addProperty("status", 1);
                db.getAsJsonArray("signs").add(sign);
                reply.add("data", pick(sign, "signTime", "status"));
                return reply;
            }
            case "queryCollegeCourseView": {
                long building = id(member(u, req));
                // Defaults that do not filter: dayOfWeek -1, and period or week 0 or below.
                int day = num(req, "dayOfWeek", -1), period = num(req, "period", 0), week = num(req, "week", 0);
                String name = str(req, "courseName", "");
                JsonArray data = new JsonArray();
                for (JsonObject c : all("collegeCourses", c -> c.get("buildingId").getAsLong() == building
                        && (day < 0 || c.get("dayOfWeek").getAsInt() == day)
                        && (period <= 0 || ints(c.get("periodList")).contains(period))
                        && (week <= 0 || ints(c.get("weekList")).contains(week))
                        && c.get("courseName").getAsString().contains(name))) {
                    JsonObject row = pick(c, "courseId", "courseName", "classroom", "teacherName");
                    row.addProperty("courseType", 2);
                    // The list as compact text, so [1, 2, 3] becomes "[1,2,3]".
                    row.addProperty("weekList", ints(c.get("weekList")).toString().replace(" ", ""));
                    row.addProperty("periodList", ints(c.get("periodList")).toString().replace(" ", ""));
                    data.add(row);
                }
                reply.add("data", data);
                return reply;
            }
            case "queryMyCourse":
                return timetable(reply, u, id(member(u, req)));
            case "getTodayCourseDetail":
                return todayCourses(reply, u, id(member(u, req)), str(req, "date"));
            case "createMyCourse": {
                long building = id(member(u, req));
                JsonObject course = new JsonObject();
                // One more than the largest id, so after the highest course is deleted the next
                // create reuses its id.
                course.addProperty("id", nextId("myCourses"));
                course.addProperty("mobile", mobile);
                course.addProperty("buildingId", building);
                int type = num(req, "courseType", 1);
                course.addProperty("courseType", type);
                // A system course (type 2) takes courseId, classroom and teacherName from the
                // seeded course; any other type gets courseId 0 and the sent teacher.
                if (type == 2) {
                    int system = num(req, "courseId", -1);
                    JsonObject c = first("collegeCourses", s -> s.get("buildingId").getAsLong() == building
                            && s.get("courseId").getAsInt() == system);
                    if (c == null) {
                        throw new Refusal("没有该课程");
                    }
                    copy(c, course, "courseId", "classroom", "teacherName");
                } else {
                    course.addProperty("courseId", 0);
                    course.addProperty("teacherName", str(req, "teacherName", ""));
                }
                course.addProperty("courseName", need(req, "courseName"));
                course.addProperty("dayOfWeek", Integer.parseInt(need(req, "dayOfWeek")));
                // Run before the course is added, so a request lacking periodList or weekList
                // leaves db unchanged.
                editCourse(course, req);
                db.getAsJsonArray("myCourses").add(course);
                return reply;
            }
            case "modifyMyCourse": {
                // The first match is the best one (see coursesNamed); only fields present in the
                // request are overwritten.
                JsonObject course = coursesNamed(u, req).get(0);
                copy(req, course, "courseName", "teacherName", "dayOfWeek");
                editCourse(course, req);
                return reply;
            }
            case "deleteMyCourse": {
                // An own course goes by its id; a system course (courseType 2) leaves the timetable
                // with all its times, as the request names no time.
                List<JsonObject> found = coursesNamed(u, req);
                // coursesNamed refuses an empty result, so subList(0, 1) always holds exactly one
                // course.
                for (JsonObject course : num(req, "courseType", 1) == 1 ? found.subList(0, 1) : found) {
                    db.getAsJsonArray("myCourses").remove(course);
                }
                return reply;
            }
            case "getMyCourseDetail": {
                JsonObject course = coursesNamed(u, req).get(0);
                // Fields go flat into the reply rather than under data.
                copy(course, reply, "courseType", "courseName", "classroom", "teacherName");
                reply.addProperty("periodList", ints(course.get("periodList")).toString().replace(" ", ""));
                reply.addProperty("weekList", ints(course.get("weekList")).toString().replace(" ", ""));
                return reply;
            }
            case "sendMail": {
                // Only the sender's mobile and the time are recorded; other request fields are
                // dropped.
                JsonObject mail = pick(req, "mobile");
                mail.addProperty("time", LocalDateTime.now().format(TIME));
                db.getAsJsonArray("mails").add(mail);
                return reply;
            }
            case "queryBuildingLeaveApplicationTypeView":
                reply.add("typeList", db.getAsJsonArray("leaveTypes").deepCopy());
                return reply;
            case "createBuildingLeaveApplication": {
                // A missing type gives -1, which no seeded type is expected to match, so it is
                // refused.
                int type = num(req, "type", -1);
                JsonObject leaveType = first("leaveTypes", t -> t.get("id").getAsInt() == type);
                if (leaveType == null) {
                    throw new Refusal("未知的请假类型");
                }
                JsonObject leave = new JsonObject();
                leave.addProperty("id", nextId("leaves"));
                leave.addProperty("mobile", mobile);
                leave.addProperty("buildingId", id(member(u, req)));
                leave.addProperty("type", type);
                leave.addProperty("beginDate", need(req, "beginDate"));
                leave.addProperty("endDate", need(req, "endDate"));
                leave.addProperty("content", str(req, "content", ""));
                leave.addProperty("imageUrl", str(req, "imageUrl", ""));
                // Status 2 is the only one that revokeBuildingLeaveApplication accepts.
                leave.addProperty("status", 2);
                leave.addProperty("rejectReason", "");
                leave.addProperty("createdTime", LocalDateTime.now().format(TIME));
                db.getAsJsonArray("leaves").add(leave);
                return reply;
            }
            case "queryBuildingLeaveApplication": {
                long building = id(member(u, req));
                List<JsonObject> found = all("leaves", l -> l.get("mobile").getAsString().equals(mobile)
                        && l.get("buildingId").getAsLong() == building);
                found.sort(Comparator.comparing((JsonObject l) -> l.get("createdTime").getAsString()).reversed());
                JsonArray list = new JsonArray();
                found.forEach(l -> list.add(leaveView(l, u, "id", "status", "beginDate", "endDate", "createdTime")));
                reply.add("buildingLeaveApplicationList", list);
                return reply;
            }
            case "getBuildingLeaveApplication": {
                // Only the caller's own leave is found; its fields go flat into the reply.
                JsonObject view = leaveView(leave(mobile, req), u, "id", "status", "rejectReason", "imageUrl",
                        "createdTime", "beginDate", "endDate", "content");
                view.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
                return reply;
            }
            case "revokeBuildingLeaveApplication": {
                JsonObject leave = leave(mobile, req);
                if (leave.get("status").getAsInt() != 2) {
                    throw new Refusal("只有审核中的请假单可以撤销");
                }
                // Refused for any status other than 2, so a leave is revoked at most once.
                leave.addProperty("status", 5);
                return reply;
            }
            case "queryBuildingNotice": {
                long building = id(member(u, req));
                List<JsonObject> found = all("notices", n -> n.get("buildingId").getAsLong() == building);
                found.sort(Comparator.comparing((JsonObject n) -> n.get("createdTime").getAsString()).reversed());
                JsonArray data = new JsonArray();
                for (JsonObject n : found) {
                    JsonObject row = pick(n, "id", "name", "content", "createdTime");
                    // True when the caller's mobile is in the notice's readBy list.
                    row.addProperty("haveRead", n.getAsJsonArray("readBy").contains(u.get("mobile")));
                    data.add(row);
                }
                reply.add("data", data);
                return reply;
            }
            case "queryBuildingNoticeUnReadCount": {
                long building = id(member(u, req));
                // session() can read the token, because the check above proved a session exists.
                session(reply, u).addProperty("data", all("notices", n -> n.get("buildingId").getAsLong() == building
                        && !n.getAsJsonArray("readBy").contains(u.get("mobile"))).size());
                return reply;
            }
            case "getBuildingNoticeDetail":
                // notice() also refuses a notice of a building the user does not belong to.
                reply.add("data", pick(notice(u, req), "id", "name", "createdTime", "content"));
                return reply;
            case "readBuildingNotice": {
                JsonArray readBy = notice(u, req).getAsJsonArray("readBy");
                // Added once only, so repeated reads do not grow the list.
                if (!readBy.contains(u.get("mobile"))) {
                    readBy.add(mobile);
                }
                return reply;
            }
            case "getNewVersion":
                copy(db.getAsJsonObject("version"), reply, "versionCode", "versionName", "description", "link");
                return reply;
            case "version": {
                JsonObject version = db.getAsJsonObject("version");
                int appVersion = Integer.parseInt(need(req, "appVersionCode"));
                // Example: app 5 against server 6 gives 1; an equal or higher app code gives 0. A
                // non-numeric code fails parseInt and becomes -200.
                reply.addProperty("hasNew", appVersion < version.get("versionCode").getAsInt() ? 1 : 0);
                copy(version, reply, "updateLevel", "link", "versionName");
                return reply;
            }
            case "reportAppUseLog":
            case "reportCollegeUseLog":
            case "reportKeyData":
            case "reportKeyUserUseLog": {
                JsonObject logs = db.getAsJsonObject("logs");
                // One array per log path, created on first use.
                if (!logs.has(path)) {
                    logs.add(path, new JsonArray());
                }
                JsonObject entry = req.deepCopy();
                // Everything but the token is kept, the mobile included.
                entry.remove("token");
                logs.getAsJsonArray(path).add(entry);
                return reply;
            }
            default:
                // handle() turns this null into HTTP 404.
                return null;
        }
    }

    // ---- sessions and buildings ----

    private JsonObject userByMobile(String mobile) {
        // A null mobile gives null; otherwise the first user with that mobile.
        return mobile == null ? null : first("users", u -> u.get("mobile").getAsString().equals(mobile));
    }

    /** Adds the flat session fields of /auth and /queryBuildingNoticeUnReadCount to the reply. */
    private JsonObject session(JsonObject reply, JsonObject u) {
        String mobile = u.get("mobile").getAsString();
        reply.addProperty("mobile", mobile);
        // Callers reach this only after a session exists for the mobile.
        reply.addProperty("token", db.getAsJsonObject("sessions").get(mobile).getAsString());
        reply.add("keyUserId", u.get("userId"));
        reply.add("keyUserName", u.get("userName"));
        copy(u, reply, "avatar", "accid", "lekaiToken", "status", "statusName");
        JsonElement building = u.get("defaultBuildingId");
        // A JSON-null default, or a default the user is no longer a member of, both give the
        // logged-out building values.
        JsonObject member = building.isJsonNull() ? null
                : first(u.getAsJsonArray("buildings"), m -> same(m, "buildingId", building));
        if (member == null) {
            reply.addProperty("defaultBuildingName", "");
            reply.addProperty("badge", "");
            reply.addProperty("isDeviceConfig", false);
            reply.addProperty("isPasswordConfig", false);
            reply.addProperty("keyUserType", -1);
            reply.addProperty("keyUserTypeName", "");
            reply.addProperty("isBluetoothOpen", false);
            reply.addProperty("privilegeType", -1);
        } else {
            // Set only here, so defaultBuildingId is absent from the reply when no member is
            // found.
            reply.add("defaultBuildingId", building);
            reply.add("defaultBuildingName", building(member).get("name"));
            copy(member, reply, MEMBER_FIELDS);
        }
        return reply;
    }

    /** The user's entry for the request's buildingId, or for the default building when none is sent. */
    private JsonObject member(JsonObject u, JsonObject req) {
        String id = str(req, "buildingId");
        if (id == null || id.isEmpty()) {
            JsonElement fallback = u.get("defaultBuildingId");
            // The user record must hold defaultBuildingId, if only as JSON null; a null there with
            // no buildingId sent is refused.
            if (fallback.isJsonNull()) {
                throw new Refusal("缺少参数 buildingId");
            }
            id = fallback.getAsString();
        }
        // Copied to a final variable for the lambda; ids compare as text, so 7 and "7" match.
        String wanted = id;
        JsonObject member = first(u.getAsJsonArray("buildings"), m -> m.get("buildingId").getAsString().equals(wanted));
        if (member == null) {
            throw new Refusal("未知的楼栋 " + id);
        }
        return member;
    }

    private JsonObject building(JsonObject member) {
        // Null when db has no such building; callers then fail and answer -200.
        return first("buildings", b -> same(b, "buildingId", member.get("buildingId")));
    }

    private static long id(JsonObject member) {
        return member.get("buildingId").getAsLong();
    }

    private JsonObject device(JsonObject u, JsonObject req) {
        long building = id(member(u, req));
        String id = need(req, "buildingDeviceId");
        // The device must be in the chosen building, its id compared as text.
        JsonObject device = first("devices", d -> d.get("buildingId").getAsLong() == building && d.get("id").getAsString().equals(id));
        if (device == null) {
            throw new Refusal("未知的设备 " + id);
        }
        return device;
    }

    private JsonObject notice(JsonObject u, JsonObject req) {
        String id = need(req, "id");
        JsonObject notice = first("notices", n -> n.get("id").getAsString().equals(id));
        // An unknown id and a notice outside the user's buildings get the same refusal.
        if (notice == null || first(u.getAsJsonArray("buildings"), m -> same(m, "buildingId", notice.get("buildingId"))) == null) {
            throw new Refusal("未知的公告 " + id);
        }
        return notice;
    }

    // ---- leave applications ----

    private JsonObject leave(String mobile, JsonObject req) {
        String id = need(req, "id");
        // Only the caller's own leaves can be found.
        JsonObject leave = first("leaves", l -> l.get("id").getAsString().equals(id) && l.get("mobile").getAsString().equals(mobile));
        if (leave == null) {
            throw new Refusal("未知的请假单 " + id);
        }
        return leave;
    }

    private JsonObject leaveView(JsonObject leave, JsonObject u, String... fields) {
        JsonObject view = pick(leave, fields);
        // leaveStatusNames is keyed by the status as text; a type missing from leaveTypes makes
        // get("name") fail, which becomes -200.
        view.add("statusName", db.getAsJsonObject("leaveStatusNames").get(leave.get("status").getAsString()));
        view.add("typeName", first("leaveTypes", t -> same(t, "id", leave.get("type"))).get("name"));
        view.add("keyUserName", u.get("userName"));
        return view;
    }

    // ---- timetable ----

    /**
     * The user's courses a request names: by "id" for own courses (courseType 1), by system courseId
     * otherwise, the one at the request's dayOfWeek and period first.
     */
    private List<JsonObject> coursesNamed(JsonObject u, JsonObject req) {
        String mobile = u.get("mobile").getAsString(), id = need(req, "id");
        long building = id(member(u, req));
        int type = num(req, "courseType", 1), day = num(req, "dayOfWeek", -1), period = num(req, "period", 0);
        List<JsonObject> found = all("myCourses", c -> c.get("mobile").getAsString().equals(mobile)
                && c.get("buildingId").getAsLong() == building && c.get("courseType").getAsInt() == type
                && c.get(type == 1 ? "id" : "courseId").getAsString().equals(id));
        // Sorts on a Boolean key, and false comes first, so courses on the requested day (and
        // holding the period, when one is sent) lead; the sort is stable, so ties keep db order.
        // With no dayOfWeek every key is true and the order is unchanged.
        found.sort(Comparator.comparing((JsonObject c) -> c.get("dayOfWeek").getAsInt() != day
                || period > 0 && !ints(c.get("periodList")).contains(period)));
        if (found.isEmpty()) {
            throw new Refusal("未知的课程 " + id);
        }
        return found;
    }

    private static void editCourse(JsonObject course, JsonObject req) {
        // The request key is classRoom while the stored field is classroom.
        if (req.has("classRoom")) {
            course.add("classroom", req.get("classRoom"));
        }
        for (String list : new String[]{"periodList", "weekList"}) {
            if (req.has(list)) {
                // A list may come as a JSON array or as a string holding one, such as "[1,2]";
                // after this each list must be non-empty.
                course.add(list, JsonParser.parseString(req.get(list).isJsonArray() ? req.get(list).toString() : req.get(list).getAsString()));
            }
            if (!course.has(list) || course.getAsJsonArray(list).size() == 0) {
                throw new Refusal("缺少参数 " + list);
            }
        }
    }

    private JsonObject timetable(JsonObject reply, JsonObject u, long building) {
        JsonObject semester = db.getAsJsonObject("semester");
        int weeks = semester.get("weekCount").getAsInt();
        LocalDate today = LocalDate.now();
        // floorDiv keeps days before the start at week 0 or below: ten days after semesterStart
        // gives 10 / 7 + 1 = 2.
        int current = (int) Math.floorDiv(ChronoUnit.DAYS.between(semesterStart, today), 7) + 1;
        reply.addProperty("semester", true);
        // False outside weeks 1..weekCount, while currentWeek below is clamped into that range.
        reply.addProperty("semesterWeek", current >= 1 && current <= weeks);
        reply.addProperty("currentWeek", Math.max(1, Math.min(weeks, current)));
        reply.addProperty("currentDate", today.toString());
        reply.add("periodList", semester.get("periodList").deepCopy());
        JsonArray weekList = new JsonArray(), weekCourseList = new JsonArray();
        // the semester opens on a weekday of its first week: that week begins there
        LocalDate first = semesterStart.plusDays(semester.get("firstWeekday").getAsInt() - 1);
        for (int week = 1; week <= weeks; week++) {
            LocalDate monday = semesterStart.plusWeeks(week - 1);
            JsonObject w = new JsonObject();
            w.addProperty("week", week);
            // firstWeekday 1 makes week 1 begin on its Monday like the others.
            w.addProperty("beginDate", (week == 1 ? first : monday).toString());
            w.addProperty("endDate", monday.plusDays(6).toString());
            weekList.add(w);
            JsonArray courseList = new JsonArray();
            for (JsonObject c : owned(u, building)) {
                if (ints(c.get("weekList")).contains(week)) {
                    // Monday is 1 and Sunday 0 here: (1 + 6) % 7 = 0 days after Monday, (0 + 6) %
                    // 7 = 6.
                    LocalDate date = monday.plusDays((c.get("dayOfWeek").getAsInt() + 6) % 7);
                    // Days of week 1 before the opening day get no rows.
                    for (int[] run : date.isBefore(first) ? new ArrayList<int[]>() : runs(ints(c.get("periodList")))) {
                        JsonObject row = pick(c, "classroom", "courseName", "teacherName", "courseType");
                        // Own courses are named by their id and system courses by courseId, the
                        // same keys coursesNamed matches.
                        row.add("courseId", c.get(c.get("courseType").getAsInt() == 1 ? "id" : "courseId"));
                        row.addProperty("date", date.toString());
                        row.addProperty("period", run[0]);
                        row.addProperty("periodNum", run[1]);
                        courseList.add(row);
                    }
                }
            }
            JsonObject wc = new JsonObject();
            wc.add("courseList", courseList);
            weekCourseList.add(wc);
        }
        reply.add("weekList", weekList);
        reply.add("weekCourseList", weekCourseList);
        return reply;
    }

    private JsonObject todayCourses(JsonObject reply, JsonObject u, long building, String date) {
        LocalDate day = date == null || date.isEmpty() ? LocalDate.now() : LocalDate.parse(date);
        // Computed as in timetable; a date that is not yyyy-MM-dd fails parse and answers -200.
        int week = (int) Math.floorDiv(ChronoUnit.DAYS.between(semesterStart, day), 7) + 1;
        JsonArray periods = db.getAsJsonObject("semester").getAsJsonArray("periodList");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : owned(u, building)) {
            // getValue() % 7 turns Sunday's 7 into 0, the stored Sunday value.
            if (ints(c.get("weekList")).contains(week) && c.get("dayOfWeek").getAsInt() == day.getDayOfWeek().getValue() % 7) {
                for (int[] run : runs(ints(c.get("periodList")))) {
                    JsonObject row = pick(c, "courseName", "classroom", "teacherName");
                    row.addProperty("period", run[0]);
                    // Times span the run: run {3, 2} takes beginTime of period 3 (index 2) and
                    // endTime of period 4 (index 3).
                    row.add("beginTime", periods.get(run[0] - 1).getAsJsonObject().get("beginTime"));
                    row.add("endTime", periods.get(run[0] + run[1] - 2).getAsJsonObject().get("endTime"));
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparingInt(r -> r.get("period").getAsInt()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        reply.add("todayCourseDetailList", list);
        return reply;
    }

    private List<JsonObject> owned(JsonObject u, long building) {
        // Mobiles compare as JSON elements, so a number and a string of the same digits do not
        // match.
        return all("myCourses", c -> c.get("mobile").equals(u.get("mobile")) && c.get("buildingId").getAsLong() == building);
    }

    /** Consecutive periods as {first, count}. */
    private static List<int[]> runs(List<Integer> periods) {
        List<int[]> runs = new ArrayList<>();
        periods.stream().sorted().forEach(p -> {
            int[] last = runs.isEmpty() ? null : runs.get(runs.size() - 1);
            if (last != null && last[0] + last[1] == p) {
                last[1]++;
            } else {
                runs.add(new int[]{p, 1});
            }
        });
        return runs;
    }

    /**
     * Fails unless the element is a JSON array of numbers.
     */
    private static List<Integer> ints(JsonElement array) {
        List<Integer> list = new ArrayList<>();
        array.getAsJsonArray().forEach(e -> list.add(e.getAsInt()));
        return list;
    }

    // ---- JSON helpers ----

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 100);
        reply.addProperty("msg", "成功");
        return reply;
    }

    /**
     * Compared as text, so number 7 and string "7" are equal; the key must be present.
     */
    private static boolean same(JsonObject o, String key, JsonElement value) {
        return o.get(key).getAsString().equals(value.getAsString());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Absent and JSON null both give null; arrays and objects give their JSON text.
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(JsonObject o, String key, String absent) {
        String s = str(o, key);
        return s == null ? absent : s;
    }

    private static String need(JsonObject o, String key) {
        String s = str(o, key);
        // An empty string is refused like a missing field.
        if (s == null || s.isEmpty()) {
            throw new Refusal("缺少参数 " + key);
        }
        return s;
    }

    private static int num(JsonObject o, String key, int absent) {
        String s = str(o, key);
        try {
            // Absent or empty gives the default; "3.0" or "abc" is refused with a readable message
            // instead of -200 exception text.
            return s == null || s.isEmpty() ? absent : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Refusal("参数 " + key + " 不是数字");
        }
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        copy(from, to, keys);
        return to;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                // Keys absent from the source are skipped, and values are deep-copied so replies
                // never share objects with db.
                to.add(key, from.get(key).deepCopy());
            }
        }
    }

    private List<JsonObject> all(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        // Matches are the live db objects, not copies.
        db.getAsJsonArray(collection).forEach(e -> {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        });
        return found;
    }

    private JsonObject first(String collection, Predicate<JsonObject> test) {
        return first(db.getAsJsonArray(collection), test);
    }

    private static JsonObject first(JsonArray array, Predicate<JsonObject> test) {
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private long nextId(String collection) {
        long max = 0;
        // Every entry needs a numeric id; an empty collection gives 1.
        for (JsonElement e : db.getAsJsonArray(collection)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** The rows from startIndex, at most pageSize of them (10 when not sent), with these fields. */
    private static JsonArray page(List<JsonObject> rows, JsonObject req, String... fields) {
        // Example: startIndex 10 and pageSize 10 over 25 rows gives rows 10 to 19. A negative
        // start counts as 0; a pageSize of 0 or less gives an empty page.
        int from = Math.max(0, num(req, "startIndex", 0)), size = num(req, "pageSize", 10);
        JsonArray page = new JsonArray();
        rows.stream().skip(from).limit(Math.max(0, size)).forEach(r -> page.add(pick(r, fields)));
        return page;
    }

    // ---- transport ----

    /** The JSON of the jiami_data query parameter, tried with each key/iv pair of the app. */
    private static JsonObject decrypt(String rawQuery) {
        String text = null;
        // A missing query yields no parameters and so the refusal below; with several jiami_data
        // the last one wins.
        for (String param : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (param.startsWith("jiami_data=")) {
                // Retrofit leaves Base64's '+' unescaped in a query; it is not a space here.
                text = URLDecoder.decode(param.substring("jiami_data=".length()).replace("+", "%2B"), StandardCharsets.UTF_8);
            }
        }
        if (text == null) {
            throw new Refusal("缺少参数 jiami_data");
        }
        // The first pair whose output decrypts and parses as a JSON object wins; a wrong pair
        // throws, on padding or on parsing, and the next is tried.
        for (String[] pair : Crypt.REQUEST_PAIRS) {
            try {
                return JsonParser.parseString(Crypt.decrypt(text, pair[0], pair[1])).getAsJsonObject();
            } catch (Exception wrongPair) {
                // the next pair
            }
        }
        throw new Refusal("请求无法解密");
    }

    /** Puts the text parts into fields and returns the file part. */
    private static Upload multipart(String contentType, byte[] body, JsonObject fields) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new Refusal("不是 multipart 请求");
        }
        // "multipart/form-data; boundary=\"abc\"; x=y" gives delimiter "--abc": 9 is the length of
        // "boundary=", and quotes and later parameters are cut off.
        byte[] delimiter = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        Upload file = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter and its CRLF
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // The closing "--abc--" has no delimiter after it, so the loop ends there.
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2); // less the CRLF before the delimiter
            String name = attribute(headers, "name"), filename = attribute(headers, "filename");
            // A part with a filename is the file, and a later file part replaces an earlier one;
            // other named parts become text fields.
            if (filename != null) {
                file = new Upload(filename, content);
            } else if (name != null) {
                fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return file;
    }

    private static String attribute(String headers, String name) {
        // Matching a leading space or semicolon keeps "filename=" from being taken for "name=".
        // The value starts past that character, the name, '=' and '"': in ` name="mobile"` it
        // begins at index 7.
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        return i < 0 ? null : headers.substring(i + name.length() + 3, headers.indexOf('"', i + name.length() + 3));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static final class Upload {
        final String type;
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
            String guessed = URLConnection.guessContentTypeFromName(filename);
            // Guessed from the filename's extension, with a generic binary type when unknown.
            type = guessed == null ? "application/octet-stream" : guessed;
        }

        String extension() {
            int dot = filename.lastIndexOf('.');
            // Keeps the dot and ASCII letters and digits only, so "a.p?n g" gives ".png" and a
            // name without a dot gives "".
            return dot < 0 ? "" : filename.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        }
    }

    /** A refused request: its code and readable msg go into the reply. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(String msg) {
            this(-200, msg);
        }

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
