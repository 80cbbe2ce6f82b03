/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: the account paths (login, third-party login, image captcha, SMS codes, register, forgotten
 * password, linking a phone to a QQ/WeChat account). Issued SMS and captcha codes are printed to
 * stdout so that a tester can read them.
 */
package apistandin;

import apistandin.ApiStandIn.Reply;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Answers the account routes that the constructor registers, using in-memory state: the users in
 * ApiStandIn, SMS codes by phone, one-try image captchas by codekey, phones whose code was
 * checked, linked third-party accounts and links still waiting for a password. The registration,
 * forgotten-password and link routes send an SMS code only after the image captcha from the image
 * code route matches. Registering, resetting a password and linking then check that SMS code, and
 * createUser or setPassword clear it afterwards. Every successful login or link returns a new
 * token from ApiStandIn.issueToken, which ends the user's earlier token, together with the update
 * info read from version.json.
 */
final class AccountPaths {
    /** Digits 0-9 in a 3x5 pixel font, row by row, for the captcha image. */
    private static final String[] GLYPHS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private final ApiStandIn s;
    private final SecureRandom random = new SecureRandom();
    /** Unused SMS codes by phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose SMS code was checked, for a following step that sends no code. */
    private final Set<String> verified = new HashSet<>();
    /** Image captcha texts by codekey. */
    private final Map<String, String> captchas = new HashMap<>();
    String lastImageCode;
    /** Linked third-party accounts: terracetype + ":" + openid to phone. */
    private final Map<String, String> openids = new HashMap<>();
    /** Phones checked by QQOrWeixinNext that have no account yet: phone to terracetype + ":" + openid. */
    private final Map<String, String> pendingLinks = new HashMap<>();

    AccountPaths(ApiStandIn s) {
        this.s = s;
        s.on("/api/app/login.htm", this::login);
        s.on("/api/app/terrace_login.htm", this::terraceLogin);
        s.on("/api/app/code.htm", this::imageCode);
        s.on("/api/newhdgetCode.htm", this::hdGetCode);
        s.on("/api/hdCheckCode.htm", r -> checkCode(r, "code"));
        s.on("/api/pwdhdCheckCode.htm", r -> checkCode(r, "code"));
        s.on("/api/app/newcheckPhoneCode.htm", r -> checkCode(r, "phoneCode"));
        s.on("/api/hdregist.htm", r -> register(r, "code"));
        s.on("/api/app/newregist.htm", r -> register(r, "phoneCode"));
        s.on("/api/app/newsendPhoneCode.htm", this::sendRegisterCode);
        s.on("/api/app/newsendPwdPhonecode.htm", this::sendForgetCode);
        s.on("/api/app/appForgetPwd.htm", this::forgetPassword);
        s.on("/api/ResetOrForgetPwd.htm", this::resetPassword);
        s.on("/api/app/QQOrWeixinsendPhoneCode.htm", this::sendLinkCode);
        s.on("/api/app/QQOrWeixinNext.htm", this::linkPhone);
        s.on("/api/app/QQOrWeixinNextSetPwd.htm", this::linkPhoneSetPassword);
    }

    private Reply login(Req r) throws IOException {
        JsonObject user = s.users.get(r.param("phone"));
        if (user == null) {
            return ApiStandIn.fail("2", "该手机号未注册");
        }
        if (!user.get("password").getAsString().equals(r.param("password"))) {
            return ApiStandIn.fail("3", "密码错误");
        }
        // Test accounts send no deviceid and are not bound; others are bound to their first device.
        String device = r.param("deviceid");
        String notice = "";
        if (!device.isEmpty()) {
            String bound = user.get("device").getAsString();
            if (bound.isEmpty()) {
                user.addProperty("device", device);
                notice = "您的账号已绑定本设备";
            } else if (!bound.equals(device)) {
                return ApiStandIn.fail("250", "该账号已绑定其他设备，请在已绑定的设备上登录");
            }
        }
        return ApiStandIn.ok("登录成功", loginResult(r, user, notice));
    }

    private Reply terraceLogin(Req r) throws IOException {
        String phone = openids.get(r.param("terracetype") + ":" + r.param("openid"));
        if (phone == null) {
            return ApiStandIn.fail("17", "该账号未关联手机号，请先关联手机号");
        }
        return ApiStandIn.ok("登录成功", loginResult(r, s.users.get(phone), ""));
    }

    private Reply imageCode(Req r) throws IOException {
        captchas.remove(r.param("codekey"));
        String key = UUID.randomUUID().toString();
        String text = digits(4);
        captchas.put(key, text);
        lastImageCode = text;
        System.out.println("[api stand-in] image code " + key + ": " + text);
        JsonObject result = new JsonObject();
        result.addProperty("codekey", key);
        result.addProperty("codeValue", Base64.getEncoder().encodeToString(png(text)));
        return ApiStandIn.ok("", result);
    }

    /** The slider captcha (csessionid, sig, scene, nbtoken) is checked by an outside service in the real server. */
    private Reply hdGetCode(Req r) {
        String phone = r.param("phone");
        boolean registered = s.users.containsKey(phone);
        if (!phone.matches("1\\d{10}")) {
            return ApiStandIn.fail("1", "手机号格式错误");
        } else if ("regist".equals(r.param("type")) && registered) {
            return ApiStandIn.fail("1", "该手机号已注册");
        } else if (!"regist".equals(r.param("type")) && !registered) {
            return ApiStandIn.fail("1", "该手机号未注册");
        }
        return sendSms(phone);
    }

    private Reply sendRegisterCode(Req r) {
        String phone = r.param("phone");
        if (!captchaMatches(r)) {
            return ApiStandIn.fail("15", "图片验证码错误");
        } else if (s.users.containsKey(phone)) {
            return ApiStandIn.fail("1", "该手机号已注册");
        }
        return sendSms(phone);
    }

    private Reply sendForgetCode(Req r) {
        String phone = r.param("phone");
        if (!captchaMatches(r)) {
            return ApiStandIn.fail("15", "图片验证码错误");
        } else if (!s.users.containsKey(phone)) {
            return ApiStandIn.fail("1", "该手机号未注册");
        }
        return sendSms(phone);
    }

    private Reply sendLinkCode(Req r) {
        if (!captchaMatches(r)) {
            return ApiStandIn.fail("15", "图片验证码错误");
        }
        return sendSms(r.param("phone"));
    }

    private Reply checkCode(Req r, String codeParam) {
        String phone = r.param("phone");
        if (!smsMatches(phone, r.param(codeParam))) {
            return ApiStandIn.fail("1", "验证码错误");
        }
        verified.add(phone);
        return ApiStandIn.ok("验证成功", null);
    }

    private Reply register(Req r, String codeParam) {
        String phone = r.param("phone");
        if (s.users.containsKey(phone)) {
            return ApiStandIn.fail("1", "该手机号已注册");
        } else if (!smsMatches(phone, r.param(codeParam))) {
            return ApiStandIn.fail("1", "验证码错误");
        } else if (r.param("password").isEmpty()) {
            return ApiStandIn.fail("1", "密码不能为空");
        }
        createUser(phone, r.param("password"));
        return ApiStandIn.ok("注册成功", null);
    }

    /** The older flow: the code was checked by newcheckPhoneCode before. */
    private Reply forgetPassword(Req r) {
        String phone = r.param("phone");
        String password = r.param("newPassword");
        if (!s.users.containsKey(phone)) {
            return ApiStandIn.fail("1", "该手机号未注册");
        } else if (!verified.contains(phone)) {
            return ApiStandIn.fail("1", "请先验证手机号");
        } else if (password.isEmpty() || !password.equals(r.param("passwordAgain"))) {
            return ApiStandIn.fail("1", "两次密码不一致");
        }
        setPassword(phone, password);
        return ApiStandIn.ok("密码修改成功", null);
    }

    private Reply resetPassword(Req r) {
        String phone = r.param("phone");
        if (!s.users.containsKey(phone)) {
            return ApiStandIn.fail("1", "该手机号未注册");
        } else if (!smsMatches(phone, r.param("code"))) {
            return ApiStandIn.fail("1", "验证码错误");
        } else if (r.param("password").isEmpty()) {
            return ApiStandIn.fail("1", "密码不能为空");
        }
        setPassword(phone, r.param("password"));
        return ApiStandIn.ok("密码修改成功", null);
    }

    /** Links the third-party account to a registered phone and logs in, or asks for a password (19). */
    private Reply linkPhone(Req r) throws IOException {
        String phone = r.param("phone");
        String link = r.param("terracetype") + ":" + r.param("openid");
        if (r.param("openid").isEmpty()) {
            return ApiStandIn.fail("1", "第三方账号信息缺失");
        } else if (!smsMatches(phone, r.param("phoneCode"))) {
            return ApiStandIn.fail("1", "验证码错误");
        }
        smsCodes.remove(phone);
        JsonObject user = s.users.get(phone);
        if (user == null) {
            pendingLinks.put(phone, link);
            return ApiStandIn.fail("19", "该手机号未注册，请设置密码");
        }
        openids.put(link, phone);
        return ApiStandIn.ok("关联成功", loginResult(r, user, ""));
    }

    private Reply linkPhoneSetPassword(Req r) throws IOException {
        String phone = r.param("phone");
        String link = r.param("terracetype") + ":" + r.param("openid");
        if (!link.equals(pendingLinks.get(phone))) {
            return ApiStandIn.fail("1", "请先验证手机号");
        } else if (r.param("password").isEmpty()) {
            return ApiStandIn.fail("1", "密码不能为空");
        }
        pendingLinks.remove(phone);
        JsonObject user = createUser(phone, r.param("password"));
        openids.put(link, phone);
        return ApiStandIn.ok("关联成功", loginResult(r, user, ""));
    }

    /**
     * LoginBean.Result: a new token, the user's fields, the device notice and the app-update info
     * (isUpdate "1" with the latest version's notes and package while the app's version is older).
     */
    private JsonObject loginResult(Req r, JsonObject user, String notice) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("token", s.issueToken(user));
        for (String k : new String[]{"userid", "phone", "nickname", "username", "image", "isold"}) {
            if (user.has(k)) {
                result.add(k, user.get(k));
            }
        }
        result.addProperty("message", notice);
        JsonObject latest = s.readData("version.json").getAsJsonObject();
        boolean older = olderThan(r.param("appVersion"), latest.get("version").getAsString());
        result.addProperty("isUpdate", older ? "1" : "0");
        result.addProperty("desp", older ? latest.get("desp").getAsString() : "");
        result.addProperty("url", older ? latest.get("url").getAsString() : "");
        return result;
    }

    /** Whether dotted version a (e.g. "1.0.2") comes before b; a missing part counts as 0. */
    private static boolean olderThan(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return u < v;
            }
        }
        return false;
    }

    private JsonObject createUser(String phone, String password) {
        long id = 1000;
        for (JsonObject u : s.users.values()) {
            id = Math.max(id, u.get("userid").getAsLong());
        }
        JsonObject u = new JsonObject();
        u.addProperty("userid", String.valueOf(id + 1));
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("username", phone);
        u.addProperty("image", "");
        u.addProperty("isold", "0");
        u.addProperty("device", "");
        s.users.put(phone, u);
        smsCodes.remove(phone);
        verified.remove(phone);
        return u;
    }

    private void setPassword(String phone, String password) {
        s.users.get(phone).addProperty("password", password);
        smsCodes.remove(phone);
        verified.remove(phone);
    }

    private Reply sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return ApiStandIn.fail("1", "手机号格式错误");
        }
        String code = digits(6);
        smsCodes.put(phone, code);
        System.out.println("[api stand-in] SMS code for " + phone + ": " + code);
        return ApiStandIn.ok("验证码已发送", null);
    }

    private boolean smsMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** A captcha serves one try: it is dropped whether it matches or not. */
    private boolean captchaMatches(Req r) {
        String text = captchas.remove(r.param("codekey"));
        return text != null && text.equals(r.param("codeValue").trim());
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** A PNG showing the digits, 4 pixels to a font pixel, dark on light. */
    private static byte[] png(String text) throws IOException {
        int scale = 4;
        BufferedImage img = new BufferedImage(4 + text.length() * 16, 28, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, 0xF0F0F0);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = GLYPHS[text.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) {
                if (glyph.charAt(p) == '1') {
                    int x0 = 4 + i * 16 + (p % 3) * scale;
                    int y0 = 4 + (p / 3) * scale;
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            img.setRGB(x0 + dx, y0 + dy, 0x203080);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
