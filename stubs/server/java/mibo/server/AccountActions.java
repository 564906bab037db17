/*
 * Account handlers that register under their action names and share one State object. Each reads
 * the request Params and returns a profile or value, or throws a MiboServer.Refusal. Phone
 * accounts need calls in order: getVerifyCode stores a code under "type:phone" in state.codes,
 * doVerifyCode moves that key into state.verified, and registerUser (type 1) or setPassword (type
 * 2) then uses it up. Third-party sign-ins are linked to an account by its third field,
 * "type:openId".
 */
package mibo.server;

import java.util.Map;

/** Sign-in, sign-up and passwords, with codes "texted" to the server's log (DataManager.login...). */
class AccountActions {
    private final State state;

    AccountActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("User.Login", this::login);
        actions.put("App.getVerifycode", this::getVerifyCode);
        actions.put("App.DoVerifyCode", this::doVerifyCode);
        actions.put("User.Register", this::registerUser);
        actions.put("User.SetPassword", this::setPassword);
        actions.put("Note.UserAgreement", this::userAgreement);
    }

    /** user_type 1: phone and password; 2 WeChat, 3 Weibo, 4 QQ: found or made by open id (uid). */
    Object login(Params p) throws MiboServer.Refusal {
        String type = p.need("user_type");
        if (type.equals("1")) {
            State.User u = state.userByPhone(p.need("login_name"));
            if (u == null) {
                throw new MiboServer.Refusal(MiboServer.DENIED, "该手机号未注册");
            }
            if (!u.password.equals(p.get("password"))) {
                throw new MiboServer.Refusal(MiboServer.DENIED, "密码错误");
            }
            return state.profile(u);
        }
        // Weibo (type 3) sends its id as uid and the others send open_id, so QQ open id "abc" is
        // stored as third "4:abc".
        String openId = p.need(type.equals("3") ? "uid" : "open_id");
        p.need("access_token");
        // Only WeChat tokens are checked, against the open id that state.wxTokens holds for them;
        // Weibo and QQ only need an access_token to be present.
        if (type.equals("2") && !openId.equals(state.wxTokens.get(p.get("access_token")))) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "授权已失效");
        }
        // This is a linear scan, and the first user whose third matches is signed in.
        for (State.User u : state.users.values()) {
            if (u.third.equals(type + ":" + openId)) {
                return state.profile(u);
            }
        }
        // The nickname ends with the id's last four characters, so "openid12345" gives "用户2345";
        // Math.max keeps the start at 0 for shorter ids, which are used whole.
        State.User u = state.newUser("用户" + openId.substring(Math.max(0, openId.length() - 4)));
        u.third = type + ":" + openId;
        Map<String, Object> profile = state.profile(u);
        profile.put("is_new", true);
        return profile;
    }

    /** code_type 1 to register (a new phone), 2 for a forgotten password (a known one); 4 digits, as the app checks. */
    Object getVerifyCode(Params p) throws MiboServer.Refusal {
        String type = p.need("code_type");
        String phone = p.need("phone");
        boolean known = state.userByPhone(phone) != null;
        if (type.equals("1") && known) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "该手机号已注册");
        }
        if (type.equals("2") && !known) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "该手机号未注册");
        }
        String code = state.digits(4);
        // A new request replaces any earlier code for the same type and phone, so only the latest
        // code passes.
        state.codes.put(type + ":" + phone, code);
        state.sms.put(phone, "您的验证码是" + code);
        MiboServer.log("SMS to " + phone + ": 您的验证码是" + code);
        return State.row("code_type", type, "phone", phone);
    }

    Object doVerifyCode(Params p) throws MiboServer.Refusal {
        String key = p.need("code_type") + ":" + p.need("phone");
        String code = state.codes.get(key);
        // A null code means none was requested for this key or it was already used.
        if (code == null || !code.equals(p.get("verify_code"))) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "验证码错误");
        }
        // Removing the code makes it single-use, and the verified key is what registerUser or
        // setPassword will require.
        state.codes.remove(key);
        state.verified.add(key);
        return "";
    }

    /** A phone verified with a code_type 1 code gets an account. */
    Object registerUser(Params p) throws MiboServer.Refusal {
        String phone = p.need("phone");
        String password = p.need("password");
        if (state.userByPhone(phone) != null) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "该手机号已注册");
        }
        // remove both tests and consumes the verification, so one check allows one account. The
        // phone test comes first, so a refusal for an already registered phone leaves its
        // verification in place.
        if (!state.verified.remove("1:" + phone)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "请先验证手机号");
        }
        // The phone "13800001234" gives the nickname "用户1234".
        State.User u = state.newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.phone = phone;
        u.password = password;
        Map<String, Object> profile = state.profile(u);
        profile.put("is_new", true);
        return profile;
    }

    /** A phone verified with a code_type 2 code gets a new password. */
    Object setPassword(Params p) throws MiboServer.Refusal {
        String phone = p.need("phone");
        String password = p.need("password");
        State.User u = state.userByPhone(phone);
        // Because of short-circuiting, the verification is consumed only when the phone belongs to
        // a user.
        if (u == null || !state.verified.remove("2:" + phone)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "请先验证手机号");
        }
        u.password = password;
        return state.profile(u);
    }

    /** The terms of service, as HTML (UserAgreementActivity shows it with Html.fromHtml). */
    Object userAgreement(Params p) {
        return "<h3>米播服务条款</h3><p>1. 注册即表示您同意遵守本条款。</p>"
                + "<p>2. 请妥善保管您的账号和密码，账号在其他设备登录时本设备将下线。</p>"
                + "<p>3. 米钻、米币仅限在本平台内使用。</p>";
    }
}
