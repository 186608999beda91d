// Stand-in for the app's backend (RetrofitManager's base URL), written for tests and the start command.
// The in-memory store seeded from seed.json and the route table of every /app/api/v1/... endpoint the
// app's services declare (see /work/shared/api.md). StubServer carries the HTTP side.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Backend {

    static final String API = "/app/api/v1/";
    static final String OK = "10000", FAIL = "10001", TOKEN = "90022", SENSITIVE = "10086";

    /** A business error: answered as HTTP 200 with this code, or with {@code status} for downloads. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final JsonObject tips;
        final int status;

        Fail(String code, String msg, JsonObject tips, int status) {
            super(msg);
            this.code = code;
            this.tips = tips;
            this.status = status;
        }

        Fail(String msg) {
            this(FAIL, msg, null, 404);
        }
    }

    /** A whole envelope (for replies with keys beside code/msg/data). */
    static final class Env {
        final JsonObject root = new JsonObject();
    }

    /** Raw bytes (downloads and served files). */
    static final class Raw {
        final byte[] bytes;
        final String type, name;

        Raw(byte[] bytes, String type, String name) {
            this.bytes = bytes;
            this.type = type;
            this.name = name;
        }
    }

    static final class Req {
        String method, path, contentType;
        Map<String, String> q;
        JsonObject body;
        byte[] raw;
        JsonObject user;
    }

    interface H {
        Object run(Req r);
    }

    /** One material library: code, path key, name, the field shown as title and the bean fields. */
    static final class Lib {
        final int code;
        final String key, name, titleField;
        final String[] strs, ints, lists;

        Lib(int code, String key, String name, String titleField, String strs, String ints, String lists) {
            this.code = code;
            this.key = key;
            this.name = name;
            this.titleField = titleField;
            this.strs = strs.split(",");
            this.ints = ints.split(",");
            this.lists = lists.split(",");
        }
    }

    static final String NEWS = "title,keyWord,occurTime,occurAddress,collector,des,inputUserName,type,noticeId";
    static final String PERSON = "name,photoUrl,nation,politicalStatus,organ,position,mobile,school,specialty,education,certificate,resume,";
    static final Lib[] LIBS = {
            new Lib(11, "xinWenSuCai", "新闻素材库", "title", NEWS, "category", "imgList,videoList,audioList"),
            new Lib(21, "xinWenGaoJian", "新闻稿件库", "title", "title,organ,authorName,publicMedia,publicDate,menu,content,inputUserName",
                    "level", "yongGaoJietuImgList,gaoJianTuPianImgList"),
            new Lib(22, "yuQingAnLi", "舆情案例库", "title", "title,occurTime,occurAddress,occurOrgan,publicMedia,yuQingBeiJing,meiTiGuanZhu,"
                    + "wangMinGuanZhu,yuQingChuZhi,jingYanZongJie,inputUserName", "materialType", "fileList"),
            new Lib(31, "xianJinJiTi", "先进集体库", "organName", "organName,organOwnerName,organOwnerMobile,organOwnerCardNo,honorName,"
                    + "thingDone,inputUserName", "honorLayer,honorLevel,materialType", "fileList"),
            new Lib(32, "xianJinGeRen", "先进个人库", "name", PERSON + "honorName,thingDone,inputUserName",
                    "sex,honorLayer,honorLevel,materialType", "zhuanYeZhengShuImgList,ziLiaoList"),
            new Lib(41, "wenHuaRenCai", "文化人才库", "name", PERSON + "goodAt,honor,inputUserName", "sex",
                    "zhuanYeZhengShuImgList,huoJiangZhengShuImgList"),
            new Lib(42, "wenHuaJingPin", "文化精品库", "worksName", "worksName,authorName,authorMobile,authorOrgan,authorOrganId,worksType,"
                    + "worksDesc,content,inputUserName", "honorLayer,honorLevel,materialType", "fileList"),
            new Lib(51, "mediaResource", "媒体资源库", "title", NEWS, "category", "imgList,videoList,audioList"),
            new Lib(61, "notice", "报送库", "title", NEWS, "category", "imgList,videoList,audioList"),
    };
    /** The libraries counted by the statistics and the documents tab (receipts are not a library there). */
    static final int[] MAIN = {11, 21, 22, 31, 32, 41, 42, 51};
    /** Statistic groups "1".."5" and their keys in getMaterialTotal. */
    static final int[][] GROUPS = {{11}, {21, 22}, {31, 32}, {41, 42}, {51}};
    static final String[] GROUP_KEYS = {"xinWenSuCaiTotal", "xinWenYuQingTotal", "xianJinDianXingTotal", "gongAnWenHuaTotal", "meiTiZiYuanTotal"};
    static final Set<String> CONTAINS = new HashSet<>(Arrays.asList("title", "keyWord", "name", "organName", "worksName", "goodAt", "fileName"));

    /** A stored file: seeded or uploaded, served at {@link #url}. */
    final class FileRec {
        final int id, type;
        final String name;
        final byte[] data;

        FileRec(int id, String name, byte[] data) {
            this.id = id;
            this.name = name;
            this.data = data;
            this.type = fileType(name);
        }

        String url() {
            try {
                return base + "files/" + id + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    final String base;
    final Map<String, H> routes = new LinkedHashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>(), organs = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> mats = new LinkedHashMap<>();
    final Map<Integer, FileRec> files = new LinkedHashMap<>();
    final List<JsonObject> newsTypes = new ArrayList<>(), notices = new ArrayList<>(), messages = new ArrayList<>(),
            feedback = new ArrayList<>(), logs = new ArrayList<>();
    final Map<String, String> words = new LinkedHashMap<>(), pages = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final JsonObject permissions;
    final Random random = new Random();
    int matSeq, fileSeq, fbSeq;

    Backend(String base, JsonObject seed) {
        this.base = base;
        permissions = seed.getAsJsonObject("permissions");
        for (JsonElement e : seed.getAsJsonArray("organs")) organs.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        JsonObject blobs = seed.getAsJsonObject("blobs");
        for (JsonElement e : seed.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            byte[] data = f.has("blob") ? Base64.getDecoder().decode(s(blobs, s(f, "blob"))) : s(f, "text").getBytes(StandardCharsets.UTF_8);
            files.put(i(f, "id"), new FileRec(i(f, "id"), s(f, "name"), data));
            fileSeq = Math.max(fileSeq, i(f, "id"));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("policeCertificateUrl", u.has("avatar") ? files.get(i(u, "avatar")).url() : "");
            users.put(s(u, "id"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("newsTypes")) newsTypes.add(e.getAsJsonObject());
        for (Lib l : LIBS) {
            List<JsonObject> list = new ArrayList<>();
            mats.put(l.code, list);
            JsonArray arr = seed.getAsJsonObject("materials").getAsJsonArray(l.key);
            for (JsonElement e : arr == null ? new JsonArray() : arr) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("lib", l.code);
                for (String k : l.lists) {
                    JsonArray out = new JsonArray();
                    if (m.has(k)) for (JsonElement a : m.getAsJsonArray(k)) out.add(attachment(files.get(a.getAsInt()).url()));
                    m.add(k, out);
                }
                if (m.has("photoUrl") && m.get("photoUrl").getAsJsonPrimitive().isNumber()) {
                    m.addProperty("photoUrl", files.get(i(m, "photoUrl")).url());
                }
                m.addProperty("organId", s(users.get(s(m, "inputUserId")), "organId"));
                m.addProperty("month", s(m, "createTime").substring(0, 7));
                if (!m.has("isUrgent")) m.addProperty("isUrgent", "0");
                matSeq = Math.max(matSeq, i(m, "id"));
                list.add(m);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) notices.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("messages")) messages.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("feedback")) {
            feedback.add(e.getAsJsonObject());
            fbSeq = Math.max(fbSeq, i(e.getAsJsonObject(), "id"));
        }
        for (JsonElement e : seed.getAsJsonArray("reviewLogs")) {
            JsonObject l = e.getAsJsonObject();
            addLog(i(l, "lib"), i(l, "materialId"), s(l, "operate"), s(l, "reason"), users.get(s(l, "userId")), s(l, "time"));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("sensitiveWords").entrySet()) words.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) pages.put(e.getKey(), e.getValue().getAsString());
        routes();
    }

    // ------------------------------------------------------------------ small helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return toInt(s(o, k));
    }

    static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An id as sent in a body: 12, "12" or 12.0 all give "12". */
    static String idOf(JsonObject b, String k) {
        String v = s(b, k).trim();
        try {
            return String.valueOf((long) Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return v;
        }
    }

    static String q(Req r, String k) {
        String v = r.q.get(k);
        return v == null ? "" : v.trim();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static JsonObject attachment(String url) {
        JsonObject a = new JsonObject();
        a.addProperty("fileUrl", url);
        return a;
    }

    static int fileType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.matches(".*\\.(png|jpe?g|gif|bmp|webp)")) return 2;
        if (n.matches(".*\\.(mp4|3gp|mov|avi|mkv|m4v)")) return 1;
        if (n.matches(".*\\.(mp3|aac|amr|wav|m4a|ogg)")) return 5;
        return 4;
    }

    static Lib lib(int code) {
        for (Lib l : LIBS) if (l.code == code) return l;
        return null;
    }

    static boolean isMedia(JsonObject u) {
        return s(u, "roleLevel").isEmpty();
    }

    static int level(JsonObject u) {
        return isMedia(u) ? 99 : i(u, "roleLevel");
    }

    static String fmt(double d) {
        return String.format(Locale.ROOT, "%.1f", d);
    }

    // ------------------------------------------------------------------ store queries

    boolean inOrgan(String organId, String root) {
        Set<String> seen = new HashSet<>();
        for (String o = organId; !o.isEmpty() && seen.add(o); o = s(organs.get(o), "parentId")) {
            if (o.equals(root)) return true;
        }
        return false;
    }

    /** Role users see their organisation's subtree; media accounts see the accepted media resources. */
    boolean visible(JsonObject u, JsonObject m) {
        if (isMedia(u)) return i(m, "lib") == 51 && i(m, "reviewStatus") == 1;
        if (i(m, "lib") == 42 && i(m, "reviewStatus") == 1) return true; // accepted culture works are shown to everyone
        return inOrgan(s(m, "organId"), s(u, "organId"));
    }

    /** A material by id within a library (any library for 0 and the to-do code 1001). */
    JsonObject find(int lib, String id, JsonObject u) {
        if (id.isEmpty()) throw new Fail("id不能为空");
        for (Map.Entry<Integer, List<JsonObject>> e : mats.entrySet()) {
            if (lib != 0 && lib != 1001 && e.getKey() != lib) continue;
            for (JsonObject m : e.getValue()) if (s(m, "id").equals(id) && visible(u, m)) return m;
        }
        throw new Fail("记录不存在");
    }

    List<JsonObject> select(JsonObject u, int[] libs, Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (int code : libs) for (JsonObject m : mats.get(code)) if (visible(u, m) && matches(m, q)) out.add(m);
        out.sort(NEWEST);
        return out;
    }

    static final Comparator<JsonObject> NEWEST = (a, b) -> {
        int c = s(b, "createTime").compareTo(s(a, "createTime"));
        return c != 0 ? c : Integer.compare(i(b, "id"), i(a, "id"));
    };

    /** Every query the app sends filters; an empty value (and reviewerCondition 0) means no filter. */
    boolean matches(JsonObject m, Map<String, String> q) {
        Lib l = lib(i(m, "lib"));
        for (Map.Entry<String, String> e : q.entrySet()) {
            String k = e.getKey(), v = e.getValue().trim();
            if (v.isEmpty() || k.equals("pageNum") || k.equals("pageSize") || k.equals("isTop")) continue;
            switch (k) {
                case "reviewerCondition":
                    if (!v.equals("0") && !condition(m, toInt(v))) return false;
                    break;
                case "materialType":
                    if (typeOf(m) != (v.equals("0") ? 4 : toInt(v))) return false;
                    break;
                case "baseOrganId":
                    if (!s(m, "organId").equals(v)) return false;
                    break;
                case "materialLibraryType":
                    if (l.code != toInt(v)) return false;
                    break;
                case "title":
                    if (!s(m, l.titleField).contains(v)) return false;
                    break;
                default:
                    String f = s(m, k);
                    if (CONTAINS.contains(k) ? !f.contains(v) : !f.equals(v)) return false;
            }
        }
        return true;
    }

    /** reviewerCondition: 1..4 awaiting that level, 5 accepted, 6 rejected. */
    static boolean condition(JsonObject m, int c) {
        int st = i(m, "reviewStatus");
        if (c == 5) return st == 1;
        if (c == 6) return st == 2;
        return st == 0 && i(m, "reviewerLevel") == c;
    }

    static String statusStr(JsonObject m) {
        switch (i(m, "reviewStatus")) {
            case 1: return "已通过";
            case 2: return "已驳回";
            default:
                switch (i(m, "reviewerLevel")) {
                    case 1: return "待市一审";
                    case 2: return "待市二审";
                    case 3: return "待市三审";
                    case 4: return "待县级审";
                    default: return "待审核";
                }
        }
    }

    /** The stored files a material carries (its attachment lists and photo), each once. */
    List<FileRec> attachments(JsonObject m) {
        Lib l = lib(i(m, "lib"));
        Set<FileRec> out = new LinkedHashSet<>();
        if (m.has("photoUrl")) add(out, s(m, "photoUrl"));
        for (String k : l.lists) {
            if (m.has(k) && m.get(k).isJsonArray()) for (JsonElement a : m.getAsJsonArray(k)) {
                if (a.isJsonObject()) add(out, s(a.getAsJsonObject(), "fileUrl"));
            }
        }
        return new ArrayList<>(out);
    }

    private void add(Set<FileRec> out, String url) {
        FileRec f = fileByUrl(url);
        if (f != null) out.add(f);
    }

    FileRec fileByUrl(String url) {
        int at = url.indexOf("/files/");
        if (at < 0) return null;
        String rest = url.substring(at + 7);
        int slash = rest.indexOf('/');
        return files.get(toInt(slash < 0 ? rest : rest.substring(0, slash)));
    }

    /** Document type as the lists show it: 1 video, 2 picture, 3 material, 5 audio, 4 text. */
    int typeOf(JsonObject m) {
        int lib = i(m, "lib");
        if (lib == 22 || lib == 31 || lib == 32 || lib == 42) {
            int t = i(m, "materialType");
            return t == 1 || t == 2 || t == 3 || t == 5 ? t : 4;
        }
        int t = 4;
        for (FileRec f : attachments(m)) {
            if (f.type == 1) return 1;
            if (f.type == 2) t = 2;
            else if (f.type == 5 && t == 4) t = 5;
        }
        return t;
    }

    /** Operations the user may run on a material (DocumentEntity.getOperations bits). */
    int btnVal(JsonObject u, JsonObject m) {
        int b = 1 | 16;
        int st = i(m, "reviewStatus");
        if (isMedia(u)) return st == 1 ? b | 256 : b;
        int lv = level(u);
        boolean mine = s(m, "inputUserId").equals(s(u, "id"));
        if ((mine && st != 1) || lv <= 4) b |= 4 | 64;
        if (st == 0 && lv <= i(m, "reviewerLevel")) b |= 8 | (lv > 1 ? 32 : 0);
        if (i(m, "lib") == 11 && st == 1 && lv <= 4 && i(m, "movedToMedia") == 0) b |= 128;
        if (st == 1) b |= 256;
        if (st == 0 && !"1".equals(s(m, "isUrgent")) && (mine || lv <= 4)) b |= 1024;
        return b;
    }

    void need(JsonObject u, JsonObject m, int bit) {
        if ((btnVal(u, m) & bit) == 0) throw new Fail("无权进行此操作或当前状态不允许");
    }

    String organName(String organId) {
        return s(organs.get(organId), "name");
    }

    /** A list row: DocumentEntity plus the WaitReviewBean keys. */
    JsonObject item(JsonObject m, JsonObject u) {
        Lib l = lib(i(m, "lib"));
        JsonObject o = new JsonObject();
        String title = s(m, l.titleField);
        List<FileRec> fs = attachments(m);
        o.addProperty("id", i(m, "id"));
        o.addProperty("title", title);
        o.addProperty("name", title);
        o.addProperty("materialType", typeOf(m));
        o.addProperty("reviewStatus", i(m, "reviewStatus"));
        o.addProperty("reviewStatusStr", statusStr(m));
        o.addProperty("reviewerLevel", s(m, "reviewerLevel"));
        for (String k : new String[]{"downloadNum", "publishNum", "score"}) o.addProperty(k, i(m, k));
        o.addProperty("btnVal", btnVal(u, m));
        String photo = "";
        for (FileRec f : fs) if (f.type == 2 && photo.isEmpty()) photo = f.url();
        o.addProperty("photoUrl", photo);
        o.addProperty("fileUrl", fs.isEmpty() ? "" : fs.get(0).url());
        o.addProperty("fileType", fs.isEmpty() ? 0 : fs.get(0).type);
        o.addProperty("materialTotal", fs.size());
        o.addProperty("month", s(m, "month"));
        o.addProperty("keyword", s(m, "keyWord"));
        o.addProperty("itemTotal", 0);
        o.addProperty("fileName", "");
        o.addProperty("materialLibraryTypeEnum", l.name);
        o.addProperty("materialLibraryType", String.valueOf(l.code));
        o.addProperty("isBaosong", l.code == 61);
        o.addProperty("isUrgent", "1".equals(s(m, "isUrgent")) ? "1" : "0");
        o.addProperty("createTime", s(m, "createTime"));
        o.addProperty("inputUserName", s(m, "inputUserName"));
        o.addProperty("organName", organName(s(m, "organId")));
        if (l.code == 61) o.addProperty("noticeId", s(m, "noticeId"));
        return o;
    }

    /** A detail reply: the stored material with every bean field present (strings "", lists []). */
    JsonObject detail(JsonObject m, JsonObject u) {
        Lib l = lib(i(m, "lib"));
        JsonObject o = m.deepCopy();
        for (String k : l.strs) if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, "");
        for (String k : l.ints) if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, k.equals("level") ? 1 : 0);
        for (String k : l.lists) if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        if (l.code == 32 || l.code == 41) o.addProperty("gender", i(o, "sex") == 0 ? "女" : "男");
        o.addProperty("reviewStatusStr", statusStr(m));
        o.addProperty("btnVal", btnVal(u, m));
        o.addProperty("materialLibraryType", String.valueOf(l.code));
        o.addProperty("materialLibraryTypeEnum", l.name);
        o.addProperty("materialTotal", attachments(m).size());
        if (!o.has("organName")) o.addProperty("organName", organName(s(m, "organId"))); // 31 keeps its own unit name
        o.remove("lib");
        return o;
    }

    Env page(List<JsonElement> all, Req r) {
        int size = q(r, "pageSize").isEmpty() ? Math.max(all.size(), 1) : Math.max(1, toInt(q(r, "pageSize")));
        int num = Math.max(1, toInt(q(r, "pageNum")));
        JsonArray data = new JsonArray();
        for (int k = (num - 1) * size; k < Math.min(all.size(), num * size); k++) data.add(all.get(k));
        Env env = new Env();
        env.root.add("data", data);
        env.root.addProperty("total", all.size());
        env.root.addProperty("pageNum", num);
        env.root.addProperty("pageSize", size);
        env.root.addProperty("pages", (all.size() + size - 1) / size);
        return env;
    }

    Env pageItems(List<JsonObject> ms, Req r) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject m : ms) rows.add(item(m, r.user));
        return page(rows, r);
    }

    static JsonObject folder(String name, int total, int code) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("itemTotal", total);
        f.addProperty("materialLibraryType", code);
        return f;
    }

    static JsonArray monthFolders(List<JsonObject> ms, int code) {
        TreeMap<String, Integer> months = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject m : ms) months.merge(s(m, "month"), 1, Integer::sum);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : months.entrySet()) {
            JsonObject f = folder(e.getKey(), e.getValue(), code);
            f.addProperty("month", e.getKey());
            out.add(f);
        }
        return out;
    }

    JsonArray organFolders(List<JsonObject> ms, int code) {
        JsonArray out = new JsonArray();
        for (JsonObject o : organs.values()) {
            int n = 0;
            for (JsonObject m : ms) if (s(m, "organId").equals(s(o, "id"))) n++;
            if (n == 0) continue;
            JsonObject f = folder(s(o, "name"), n, code);
            f.addProperty("baseOrganId", s(o, "id"));
            out.add(f);
        }
        return out;
    }

    // ------------------------------------------------------------------ review log, sessions, words

    void addLog(int lib, int materialId, String operate, String reason, JsonObject u, String time) {
        JsonObject l = new JsonObject();
        int st = operate.equals("通过") || operate.equals("移入媒体库") ? 1 : operate.equals("驳回") ? 2 : 0;
        l.addProperty("id", logs.size() + 1);
        l.addProperty("materialLibraryType", lib);
        l.addProperty("materialId", materialId);
        l.addProperty("operate", operate);
        l.addProperty("reviewStatus", st);
        l.addProperty("reviewStatusText", operate);
        l.addProperty("reviewStatusStr", operate);
        l.addProperty("reason", reason);
        l.addProperty("reviewerId", s(u, "id"));
        l.addProperty("reviewerName", s(u, "nickName"));
        l.addProperty("reviewerTime", time);
        logs.add(l);
    }

    void log(JsonObject m, String operate, String reason, JsonObject u) {
        addLog(i(m, "lib"), i(m, "id"), operate, reason, u, now());
    }

    JsonObject userOf(String token) {
        String id = token == null || token.trim().isEmpty() ? null : tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("userId", s(u, "id"));
        d.add("permissionList", permissions.getAsJsonArray(s(u, "perm")).deepCopy());
        d.add("userInfo", userInfo(u));
        return d;
    }

    JsonObject userInfo(JsonObject u) {
        JsonObject i = new JsonObject();
        for (String k : new String[]{"userName", "nickName", "roleLevel", "organId", "phonenumber", "policeCertificateUrl"}) i.addProperty(k, s(u, k));
        i.addProperty("userId", s(u, "id"));
        i.addProperty("workOrganName", organName(s(u, "organId")));
        return i;
    }

    /** Answers 10086 with word → tip for every listed word in the texts, unless isConfirmSave is 1. */
    void checkWords(JsonObject b) {
        if (i(b, "isConfirmSave") == 1) return;
        JsonObject hits = new JsonObject();
        scan(b, hits);
        if (hits.size() > 0) throw new Fail(SENSITIVE, "内容包含敏感词，请确认", hits, 200);
    }

    void scan(JsonElement e, JsonObject hits) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) scan(x.getValue(), hits);
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) scan(x, hits);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && !e.getAsString().startsWith("http")) {
            for (Map.Entry<String, String> w : words.entrySet()) if (e.getAsString().contains(w.getKey())) hits.addProperty(w.getKey(), w.getValue());
        }
    }

    // ------------------------------------------------------------------ material operations

    JsonObject save(Lib l, Req r, boolean add) {
        JsonObject b = r.body, u = r.user;
        checkWords(b);
        JsonObject m;
        if (add) {
            if (l.code == 61 && notice(idOf(b, "noticeId")) == null) throw new Fail("通知不存在");
            m = new JsonObject();
            m.addProperty("id", ++matSeq);
            m.addProperty("lib", l.code);
            m.addProperty("inputUserId", s(u, "id"));
            m.addProperty("organId", s(u, "organId"));
            m.addProperty("createTime", now());
            m.addProperty("month", now().substring(0, 7));
            m.addProperty("reviewStatus", 0);
            m.addProperty("reviewerLevel", isMedia(u) ? 4 : Math.max(1, level(u) - 1));
            m.addProperty("isUrgent", "0");
            mats.get(l.code).add(m);
        } else {
            m = find(l.code, idOf(b, "id"), u);
            need(u, m, 64);
            if (i(m, "reviewStatus") == 2) {
                m.addProperty("reviewStatus", 0);
                m.addProperty("reviewerLevel", Math.max(1, level(users.get(s(m, "inputUserId"))) - 1));
            }
        }
        for (String k : l.strs) if (b.has(k) && !b.get(k).isJsonNull()) m.addProperty(k, s(b, k));
        for (String k : l.ints) if (b.has(k) && !b.get(k).isJsonNull()) m.addProperty(k, i(b, k));
        for (String k : l.lists) {
            if (b.has(k) && b.get(k).isJsonArray()) {
                JsonArray clean = new JsonArray();
                for (JsonElement a : b.getAsJsonArray(k)) {
                    String url = a.isJsonObject() ? s(a.getAsJsonObject(), "fileUrl") : "";
                    if (!url.isEmpty()) clean.add(attachment(url));
                }
                m.add(k, clean);
            } else if (!m.has(k)) {
                m.add(k, new JsonArray());
            }
        }
        log(m, add ? (l.code == 61 ? "报送" : "提交") : "修改", "", u);
        JsonObject d = new JsonObject();
        d.addProperty("id", i(m, "id"));
        return d;
    }

    JsonElement review(int libCode, Req r) {
        JsonObject b = r.body, u = r.user;
        JsonObject m = find(libCode, idOf(b, b.has("id") ? "id" : "materialId"), u);
        int op = b.has("operateType") ? i(b, "operateType") : -1;
        need(u, m, op == 2 ? 32 : 8);
        if (op == 1) {
            m.addProperty("reviewStatus", 1);
            m.addProperty("reviewerLevel", 0);
            if (b.has("score")) m.addProperty("score", i(b, "score"));
            log(m, "通过", "", u);
        } else if (op == 0) {
            m.addProperty("reviewStatus", 2);
            m.addProperty("reviewerLevel", 0);
            m.addProperty("reason", s(b, "reason"));
            log(m, "驳回", s(b, "reason"), u);
        } else if (op == 2) {
            m.addProperty("reviewerLevel", level(u) - 1);
            log(m, "上报", "", u);
        } else {
            throw new Fail("operateType错误");
        }
        if (op != 2) m.addProperty("isUrgent", "0");
        return new JsonPrimitive("");
    }

    JsonElement delete(int libCode, Req r) {
        JsonObject m = find(libCode, idOf(r.body, "id"), r.user);
        need(r.user, m, 4);
        mats.get(i(m, "lib")).remove(m);
        log(m, "删除", "", r.user);
        return new JsonPrimitive("");
    }

    JsonObject notice(String id) {
        for (JsonObject n : notices) if (s(n, "id").equals(id)) return n;
        return null;
    }

    // ------------------------------------------------------------------ statistics

    int count(JsonObject u, int[] libs, Map<String, String> q) {
        return select(u, libs, q).size();
    }

    JsonObject totals(JsonObject u) {
        JsonObject d = new JsonObject();
        for (int g = 0; g < GROUPS.length; g++) d.addProperty(GROUP_KEYS[g], count(u, GROUPS[g], new HashMap<>()));
        return d;
    }

    /** Score: the sum of the scores of the accepted materials a user (or an organisation's subtree) entered. */
    int score(String userId, String organId) {
        int sum = 0;
        for (List<JsonObject> list : mats.values()) for (JsonObject m : list) {
            if (i(m, "reviewStatus") != 1) continue;
            if (userId != null ? s(m, "inputUserId").equals(userId) : inOrgan(s(m, "organId"), organId)) sum += i(m, "score");
        }
        return sum;
    }

    int[] group(String type) {
        int g = toInt(type);
        return g >= 1 && g <= GROUPS.length ? GROUPS[g - 1] : MAIN;
    }

    int inSubtree(int[] libs, String organId, String userId) {
        int n = 0;
        for (int code : libs) for (JsonObject m : mats.get(code)) {
            if (userId != null ? s(m, "inputUserId").equals(userId) : inOrgan(s(m, "organId"), organId)) n++;
        }
        return n;
    }

    List<JsonObject> organsAt(int level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : organs.values()) if (i(o, "level") == level) out.add(o);
        return out;
    }

    List<JsonObject> roleUsers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) if (!isMedia(u)) out.add(u);
        return out;
    }

    JsonObject rankRow(JsonObject u, String score) {
        JsonObject o = userInfo(u);
        o.addProperty("name", s(u, "nickName"));
        o.addProperty("organName", organName(s(u, "organId")));
        o.addProperty("score", score);
        return o;
    }

    JsonObject organRow(JsonObject o, String score) {
        JsonObject r = new JsonObject();
        r.addProperty("organId", s(o, "id"));
        r.addProperty("organName", s(o, "name"));
        r.addProperty("name", s(o, "name"));
        r.addProperty("workOrganName", organName(s(o, "parentId")));
        r.addProperty("organOwnerName", s(o, "ownerName"));
        r.addProperty("nickName", s(o, "ownerName"));
        r.addProperty("policeCertificateUrl", "");
        r.addProperty("phonenumber", "");
        r.addProperty("userId", "");
        r.addProperty("score", score);
        return r;
    }

    static JsonArray sortByScore(List<JsonObject> rows) {
        rows.sort((a, b) -> Double.compare(Double.parseDouble(s(b, "score")), Double.parseDouble(s(a, "score"))));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        return out;
    }

    JsonArray dataTotal(String name, Req r) {
        JsonObject u = r.user;
        List<JsonObject> rows = new ArrayList<>();
        switch (name) {
            case "getOrganMaterialTotalListByLibrary": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : organs.values()) if (s(o, "parentId").equals(s(u, "organId"))) list.add(o);
                if (list.isEmpty()) list = organsAt(4);
                JsonArray out = new JsonArray();
                for (JsonObject o : list) {
                    JsonObject f = folder(s(o, "name"), inSubtree(group(q(r, "type")), s(o, "id"), null), 0);
                    f.addProperty("organId", s(o, "id"));
                    out.add(f);
                }
                return out;
            }
            case "getUserInputTotalList": {
                JsonArray out = new JsonArray();
                for (JsonObject x : roleUsers()) {
                    if (!inOrgan(s(x, "organId"), s(u, "organId"))) continue;
                    JsonObject f = folder(s(x, "nickName"), inSubtree(group(q(r, "type")), null, s(x, "id")), 0);
                    f.addProperty("userId", s(x, "id"));
                    out.add(f);
                }
                return out;
            }
            case "getUserScoreList":
                for (JsonObject x : roleUsers()) rows.add(rankRow(x, String.valueOf(score(s(x, "id"), null))));
                return sortByScore(rows);
            case "getOrganScoreList":
                for (JsonObject o : organsAt(4)) rows.add(organRow(o, String.valueOf(score(null, s(o, "id")))));
                return sortByScore(rows);
            case "getOrganFameList":
                for (JsonObject o : organs.values()) {
                    if (i(o, "level") < 4) continue;
                    int n = 0;
                    for (List<JsonObject> list : mats.values()) for (JsonObject m : list) if (inOrgan(s(m, "organId"), s(o, "id"))) n += i(m, "publishNum");
                    rows.add(organRow(o, String.valueOf(n)));
                }
                return sortByScore(rows);
            case "getKsdAveScoreList":
                for (JsonObject o : organsAt(5)) {
                    if (!q(r, "organType").isEmpty() && !s(o, "organType").equals(q(r, "organType"))) continue;
                    int n = 0, sum = 0;
                    for (JsonObject x : roleUsers()) if (s(x, "organId").equals(s(o, "id"))) {
                        n++;
                        sum += score(s(x, "id"), null);
                    }
                    rows.add(organRow(o, fmt(n == 0 ? 0 : (double) sum / n)));
                }
                return sortByScore(rows);
            default:
                throw new Fail("接口不存在");
        }
    }

    // ------------------------------------------------------------------ downloads

    static byte[] zip(Map<String, byte[]> entries) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    zip.putNextEntry(new ZipEntry(e.getKey()));
                    zip.write(e.getValue());
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void put(Map<String, byte[]> entries, String name, byte[] data) {
        String n = name;
        for (int k = 2; entries.containsKey(n); k++) n = k + "_" + name;
        entries.put(n, data);
    }

    Raw zipOf(String title, List<FileRec> fs) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        for (FileRec f : fs) put(entries, f.name, f.data);
        return new Raw(zip(entries), "application/zip", title + ".zip");
    }

    // ------------------------------------------------------------------ uploads

    /** Keeps the multipart part named "file" (filename URL-encoded by the app) and answers its URL. */
    JsonObject upload(Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int at = ct.indexOf("boundary=");
        if (at < 0) throw new Fail("请求不是multipart/form-data");
        String boundary = ct.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = r.raw, delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String name = param(head, "name"), fileName = param(head, "filename");
            if ("file".equals(name) && fileName != null) {
                try {
                    fileName = URLDecoder.decode(fileName, "UTF-8");
                } catch (IOException | IllegalArgumentException e) {
                    // keep the name as sent
                }
                if (fileName.isEmpty()) fileName = "file";
                FileRec f = new FileRec(++fileSeq, fileName, Arrays.copyOfRange(body, headEnd + 4, next));
                files.put(f.id, f);
                JsonObject d = attachment(f.url());
                d.addProperty("id", f.id);
                d.addProperty("fileName", f.name);
                d.addProperty("fileType", f.type);
                return d;
            }
            pos = next + 2;
        }
        throw new Fail("未收到文件");
    }

    static String param(String head, String key) {
        for (String part : head.split(";")) {
            String p = part.trim();
            if (p.contains("\r\n")) p = p.substring(0, p.indexOf("\r\n"));
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int k = Math.max(0, from); k <= data.length - pat.length; k++) {
            for (int j = 0; j < pat.length; j++) if (data[k + j] != pat[j]) continue outer;
            return k;
        }
        return -1;
    }

    // ------------------------------------------------------------------ route table

    void on(String method, String path, H h) {
        routes.put(method + " " + API + path, h);
    }

    void routes() {
        // user, login and upload
        on("POST", "user/login", r -> {
            for (JsonObject u : users.values()) {
                if (s(u, "userName").equals(s(r.body, "userName")) && s(u, "password").equals(s(r.body, "password"))) return session(u);
            }
            throw new Fail("用户名或密码错误");
        });
        on("POST", "user/getVerifyCode", r -> {
            String mobile = s(r.body, "mobile").trim();
            for (JsonObject u : users.values()) {
                if (s(u, "phonenumber").equals(mobile)) {
                    String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                    codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
                    System.out.println("[stub-server] SMS verification code for " + mobile + ": " + code);
                    return new JsonPrimitive("");
                }
            }
            throw new Fail("该手机号未注册");
        });
        on("POST", "user/mobileLogin", r -> {
            String mobile = s(r.body, "mobile").trim();
            String[] sent = codes.get(mobile);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(s(r.body, "verifyCode").trim())) {
                throw new Fail("验证码错误或已过期");
            }
            codes.remove(mobile);
            for (JsonObject u : users.values()) if (s(u, "phonenumber").equals(mobile)) return session(u);
            throw new Fail("该手机号未注册");
        });
        open.addAll(Arrays.asList("POST " + API + "user/login", "POST " + API + "user/getVerifyCode", "POST " + API + "user/mobileLogin"));
        on("POST", "file/uploadImgOrVideo", this::upload);

        // the libraries: list, detail, add, modify, delete, review, folders
        for (Lib l : LIBS) {
            if (l.code == 61) continue;
            on("GET", l.key + "/getListByPage", r -> pageItems(select(r.user, new int[]{l.code}, r.q), r));
            on("GET", l.key + (l.code == 51 ? "/getDetail" : "/getById"), r -> detail(find(l.code, q(r, "id"), r.user), r.user));
            on("POST", l.key + "/add", r -> save(l, r, true));
            on("POST", l.key + "/modify", r -> save(l, r, false));
            on("POST", l.key + "/delete", r -> delete(l.code, r));
            on("POST", l.key + "/review", r -> review(l.code, r));
            if (l.code == 31 || l.code == 32 || l.code == 41 || l.code == 42) {
                on("GET", l.key + "/getOrganFolderList", r -> organFolders(select(r.user, new int[]{l.code}, r.q), l.code));
            } else {
                on("GET", l.key + "/getMonthFolderList", r -> monthFolders(select(r.user, new int[]{l.code}, r.q), l.code));
            }
        }
        on("GET", "xinWenSuCai/getTypeFolderList", r -> {
            List<JsonObject> ms = select(r.user, new int[]{11}, r.q);
            JsonArray out = new JsonArray();
            for (JsonObject t : newsTypes) {
                if (!s(t, "category").equals(q(r, "category"))) continue;
                int n = 0;
                for (JsonObject m : ms) if (s(m, "type").equals(s(t, "type"))) n++;
                JsonObject f = t.deepCopy();
                f.addProperty("itemTotal", n);
                out.add(f);
            }
            return out;
        });
        on("POST", "xinWenSuCai/moveToMediaResource", r -> {
            JsonObject m = find(11, idOf(r.body, "id"), r.user);
            need(r.user, m, 128);
            JsonObject c = new JsonObject();
            for (String k : lib(51).strs) c.addProperty(k, s(m, k));
            for (String k : lib(51).lists) c.add(k, m.get(k).deepCopy());
            c.addProperty("category", i(m, "category"));
            for (String k : new String[]{"inputUserId", "organId"}) c.addProperty(k, s(m, k));
            c.addProperty("id", ++matSeq);
            c.addProperty("lib", 51);
            c.addProperty("createTime", now());
            c.addProperty("month", now().substring(0, 7));
            c.addProperty("reviewStatus", 1);
            c.addProperty("isUrgent", "0");
            c.addProperty("fromId", i(m, "id"));
            mats.get(51).add(c);
            m.addProperty("movedToMedia", 1);
            if (r.body.has("score")) m.addProperty("score", i(r.body, "score"));
            log(m, "移入媒体库", "", r.user);
            log(c, "移入媒体库", "", r.user);
            return new JsonPrimitive("");
        });
        on("GET", "wenHuaJingPin/getIndexPageMaterialList", r -> {
            List<JsonElement> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(mats.get(42));
            all.sort(NEWEST);
            for (JsonObject m : all) {
                if (i(m, "reviewStatus") != 1 || !matches(m, r.q) || ("1".equals(q(r, "isTop")) && i(m, "isTop") != 1)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", i(m, "id"));
                o.addProperty("title", s(m, "worksName"));
                for (String k : new String[]{"worksName", "worksType", "content", "authorName", "authorOrgan", "createTime"}) o.addProperty(k, s(m, k));
                o.addProperty("materialType", s(m, "materialType"));
                o.add("fileList", m.get("fileList").deepCopy());
                rows.add(o);
            }
            return page(rows, r);
        });

        // media resources
        on("POST", "mediaResource/modifyFeedback", r -> {
            JsonObject b = r.body;
            if (!s(b, "mediaId").isEmpty()) {
                JsonObject m = find(0, idOf(b, "mediaId"), r.user);
                need(r.user, m, 256);
                JsonObject f = new JsonObject();
                f.addProperty("id", ++fbSeq);
                f.addProperty("mediaId", i(m, "id"));
                for (String k : new String[]{"publicCompany", "feedbackUser", "webUrl", "imgUrl"}) f.addProperty(k, s(b, k));
                f.addProperty("selectPosition", i(b, "selectPosition"));
                f.addProperty("score", 0);
                f.addProperty("userId", s(r.user, "id"));
                f.addProperty("createTime", now());
                feedback.add(f);
                m.addProperty("publishNum", i(m, "publishNum") + 1);
                log(m, "反馈", "", r.user);
                return new JsonPrimitive("");
            }
            for (JsonObject f : feedback) {
                if (!s(f, "id").equals(idOf(b, "id"))) continue;
                JsonObject m = find(0, s(f, "mediaId"), r.user);
                if (isMedia(r.user) || i(f, "score") > 0) throw new Fail("无权评分或已评分");
                f.addProperty("score", i(b, "score"));
                log(m, "反馈评分", "", r.user);
                return new JsonPrimitive("");
            }
            throw new Fail("反馈记录不存在");
        });
        on("GET", "mediaResource/feedbackList", r -> {
            JsonObject m = find(0, q(r, "mediaId"), r.user);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject f : feedback) {
                if (!s(f, "mediaId").equals(s(m, "id"))) continue;
                JsonObject o = f.deepCopy();
                o.addProperty("btnVal", 1 | (!isMedia(r.user) && i(f, "score") <= 0 ? 512 : 0));
                rows.add(0, o);
            }
            return page(rows, r);
        });
        on("GET", "mediaResource/rankingList", r -> {
            List<JsonObject> ms = select(r.user, new int[]{51}, new HashMap<>());
            ms.sort((a, b) -> Integer.compare(i(b, "downloadNum"), i(a, "downloadNum")));
            JsonArray out = new JsonArray();
            for (JsonObject m : ms.subList(0, Math.min(10, ms.size()))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i(m, "id"));
                o.addProperty("title", s(m, "title"));
                o.addProperty("downloadNum", i(m, "downloadNum"));
                o.addProperty("publishNum", i(m, "publishNum"));
                out.add(o);
            }
            return out;
        });
        on("GET", "mediaResource/mediaPublish", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : organsAt(4)) {
                int n = 0;
                for (JsonObject m : mats.get(51)) if (inOrgan(s(m, "organId"), s(o, "id"))) n += i(m, "publishNum");
                JsonObject row = new JsonObject();
                row.addProperty("organId", s(o, "id"));
                row.addProperty("organName", s(o, "name"));
                row.addProperty("publishNum", String.valueOf(n));
                out.add(row);
            }
            return out;
        });

        // shared base data
        on("POST", "baseData/setUrgent", r -> {
            JsonObject m = find(i(r.body, "materialLibraryType"), idOf(r.body, "materialId"), r.user);
            need(r.user, m, 1024);
            m.addProperty("isUrgent", "1");
            log(m, "加急", "", r.user);
            return new JsonPrimitive("");
        });
        on("GET", "baseData/getReviewLogList", r -> {
            JsonArray out = new JsonArray();
            int lib = toInt(q(r, "materialLibraryType"));
            for (JsonObject l : logs) {
                if (s(l, "materialId").equals(q(r, "materialId")) && (lib == 0 || lib == 1001 || i(l, "materialLibraryType") == lib)) out.add(l);
            }
            return out;
        });
        on("GET", "baseData/getMaterialFileList", r -> {
            JsonObject m = find(toInt(q(r, "materialLibraryType")), q(r, "materialId"), r.user);
            JsonArray out = new JsonArray();
            for (FileRec f : attachments(m)) {
                if (!f.name.contains(q(r, "fileName"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", f.id);
                o.addProperty("fileType", f.type);
                o.addProperty("fileUrl", f.url());
                o.addProperty("fileName", f.name);
                o.addProperty("name", f.name);
                o.addProperty("title", f.name);
                o.addProperty("materialLibraryTypeEnum", lib(i(m, "lib")).name);
                out.add(o);
            }
            return out;
        });
        on("GET", "baseData/getWaitReviewTotal", r -> new JsonPrimitive(String.valueOf(waiting(r.user, new HashMap<>()).size())));
        on("GET", "baseData/getWaitReviewList", r -> pageItems(waiting(r.user, r.q), r));
        on("POST", "baseData/reviewMaterial", r -> review(i(r.body, "materialLibraryType"), r));

        // downloads (raw bytes, no envelope)
        on("GET", "download/downloadMaterialFile", r -> {
            JsonObject m = find(toInt(q(r, "materialLibraryType")), q(r, "id"), r.user);
            m.addProperty("downloadNum", i(m, "downloadNum") + 1);
            return zipOf(s(m, lib(i(m, "lib")).titleField), attachments(m));
        });
        on("GET", "download/downloadEnclosureFileList", r -> {
            List<FileRec> fs = new ArrayList<>();
            for (String id : q(r, "ids").split(",")) {
                if (id.trim().isEmpty()) continue;
                FileRec f = files.get(toInt(id));
                if (f == null) throw new Fail("附件不存在");
                fs.add(f);
            }
            if (fs.isEmpty()) throw new Fail("未选择附件");
            return zipOf("attachments", fs);
        });
        on("GET", "download/downloadFileByUrl", r -> {
            FileRec f = fileByUrl(q(r, "url"));
            if (f == null) throw new Fail("文件不存在");
            return new Raw(f.data, StubServer.mime(f.name), f.name);
        });

        // notices, receipts (library 61) and messages
        on("GET", "notice/getUnReadMsgCount", r -> {
            int n = 0;
            for (JsonObject x : messages) if (s(x, "userId").equals(s(r.user, "id")) && "0".equals(s(x, "status"))) n++;
            return new JsonPrimitive(String.valueOf(n));
        });
        on("GET", "notice/getMsgListByPage", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject x : messages) if (s(x, "userId").equals(s(r.user, "id"))) rows.add(message(x));
            rows.sort((a, b) -> s(b.getAsJsonObject(), "createTime").compareTo(s(a.getAsJsonObject(), "createTime")));
            return page(rows, r);
        });
        on("GET", "notice/getMsgById", r -> message(ownMessage(r.user, q(r, "id"))));
        on("POST", "notice/read", r -> {
            JsonObject x = ownMessage(r.user, idOf(r.body, "id"));
            if ("0".equals(s(x, "status"))) x.addProperty("status", "1");
            return new JsonObject();
        });
        on("GET", "notice/getNoticeListByPage", r -> {
            List<JsonElement> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(notices);
            all.sort(NEWEST);
            for (JsonObject n : all) {
                if (!s(n, "name").contains(q(r, "title"))) continue;
                JsonObject o = n.deepCopy();
                o.addProperty("title", s(n, "name"));
                Map<String, String> f = new HashMap<>();
                f.put("noticeId", s(n, "id"));
                o.addProperty("itemTotal", count(r.user, new int[]{61}, f));
                rows.add(o);
            }
            return page(rows, r);
        });
        on("GET", "notice/getReceiptList", r -> {
            Map<String, String> f = new HashMap<>(r.q);
            f.put("noticeId", f.containsKey("id") ? f.remove("id") : "");
            return pageItems(select(r.user, new int[]{61}, f), r);
        });
        on("GET", "notice/getReceiptById", r -> detail(find(61, q(r, "id"), r.user), r.user));
        on("POST", "notice/receipt", r -> {
            boolean add = s(r.body, "id").isEmpty();
            JsonObject d = save(lib(61), r, add);
            JsonObject m = find(61, s(d, "id"), r.user);
            for (JsonObject x : messages) {
                if (s(x, "userId").equals(s(r.user, "id")) && s(x, "noticeId").equals(s(m, "noticeId"))) x.addProperty("status", "2");
            }
            return d;
        });
        on("POST", "notice/review", r -> review(61, r));

        // statistics and ranking
        on("GET", "dataTotal/getMaterialTotal", r -> {
            Env env = new Env();
            env.root.add("data", totals(r.user));
            env.root.addProperty("currentDate", now().substring(0, 10));
            return env;
        });
        on("GET", "dataTotal/getMaterialTotalListGroupByMonth", r -> monthFolders(select(r.user, MAIN, r.q), 0));
        on("GET", "dataTotal/getLibraryMaterialTotal", r -> {
            JsonArray out = new JsonArray();
            for (int code : MAIN) out.add(folder(lib(code).name, count(r.user, new int[]{code}, r.q), code));
            return out;
        });
        on("GET", "dataTotal/getMaterialList", r -> pageItems(select(r.user, MAIN, r.q), r));
        on("GET", "dataTotal/getUserInfo", r -> {
            JsonObject u = r.user, d = totals(u);
            String organId = s(u, "organId");
            int mine = score(null, organId), rank = 1;
            double sum = 0;
            List<JsonObject> peers = organsAt(i(organs.get(organId), "level"));
            for (JsonObject o : peers) {
                int sc = score(null, s(o, "id"));
                sum += sc;
                if (sc > mine) rank++;
            }
            d.addProperty("organId", organId);
            d.addProperty("organName", organName(organId));
            d.addProperty("score", String.valueOf(mine));
            d.addProperty("ranking", String.valueOf(rank));
            d.addProperty("scoreAve", fmt(peers.isEmpty() ? 0 : sum / peers.size()));
            return d;
        });
        for (String name : new String[]{"getKsdAveScoreList", "getUserScoreList", "getOrganScoreList", "getOrganFameList",
                "getOrganMaterialTotalListByLibrary", "getUserInputTotalList"}) {
            on("GET", "dataTotal/" + name, name.equals("getUserScoreList") ? r -> {
                List<JsonElement> rows = new ArrayList<>();
                for (JsonElement e : dataTotal(name, r)) rows.add(e);
                return page(rows, r);
            } : r -> dataTotal(name, r));
        }
    }

    List<JsonObject> waiting(JsonObject u, Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : select(u, new int[]{11, 21, 22, 31, 32, 41, 42, 51, 61}, q)) {
            if (!isMedia(u) && i(m, "reviewStatus") == 0 && i(m, "reviewerLevel") == level(u)) out.add(m);
        }
        return out;
    }

    JsonObject ownMessage(JsonObject u, String id) {
        for (JsonObject x : messages) {
            if (s(x, "userId").equals(s(u, "id")) && s(x, "id").equals(id)) return x;
        }
        throw new Fail("消息不存在");
    }

    JsonObject message(JsonObject x) {
        JsonObject n = notice(s(x, "noticeId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", i(x, "id"));
        o.addProperty("noticeId", s(x, "noticeId"));
        o.addProperty("title", s(n, "name"));
        o.addProperty("des", s(n, "des"));
        o.addProperty("createTime", s(n, "createTime"));
        o.addProperty("status", s(x, "status"));
        return o;
    }
}
