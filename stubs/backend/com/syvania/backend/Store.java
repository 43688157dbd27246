/*
 * Stand-in for the app's server: the in-memory store and its endpoints. Everything the app posts is
 * kept in maps of JSON objects keyed by id (ids from counters) and the reads are answered from them,
 * in the shape of the app's beans (JSON keys = bean field names). Choice lists come from data.json.
 * Envelope: {"code":"1","msg":..,"content":..} success, {"code":"0","msg":reason} failure,
 * {"code":"-1","msg":"登录已过期，请重新登录"} when user_id/user_token do not match a logged-in user.
 * Order status words in lists: offer, waitpay, underway, finish, cancel; the detail answers
 * (order-info-project, service-api/order-info) give them as numbers: 0 waitpay, 1 underway, 2 finish, 3 cancel.
 */
package com.syvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {
    private static final String EXPIRED = "登录已过期，请重新登录";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkaPhfDwAEhgJ/YlKUXAAAAABJRU5ErkJggg==");

    // Bean key lists: "k" String (default ""), "#k" int (default 0), "~k" double (default 0).
    private static final String LOGIN = "user_id,user_token,#actor_type,constractor_id,phone";
    private static final String USER_INFO = "user_id,avatar,balance,cert_type,demand_credit,enterprise_id,#enterprise_status,"
            + "#is_send_message,nickname,#notice_status,phone,realname,#realname_status,service_id,#service_status";
    private static final String MY_CENTER = "avatar,business_status,cert_desc,cert_type,certificate_name,certificate_status,"
            + "constractor_status,credit,grade,nickname,phone,type,#is_send_message,#notice_status";
    private static final String REALNAME = "idcard_back,idcard_front,idcard_no,realname,realname_status";
    private static final String ENTERPRISE = "enterprise_name,enterprise_register,enterprise_account_name,enterprise_account_bank,"
            + "enterprise_account_no,business_license,identity_positive,identity_against";
    private static final String SERVICE_AUTH = "is_visualcontrol,receipt_scope,land_have,collective_forest,land_manage,product_patent,"
            + "sc_license,trademark_license,product_sample,driver_license,product_characteristic,house_have,other_license,skill2,"
            + "geo,breed_license,skill,driving_license,team,province,city,area,industry,health_license,homestead,water_work,introduce,details";
    private static final String ADDRESS = "address_id,province,city,area,address,address_show,~longitude,~latitude,#is_default";
    private static final String RESOURCE = "resource_id,province,city,area,address,longitude,latitude,operation_subject,"
            + "operation_subject_show,operation_area,desc,pictures,#is_default";
    private static final String OFFER = "offer_id,money,start_time,stop_time,offer_type,offer_type_desc,first_rate,ext_desc,"
            + "constractor_id,contact_name,contact_phone";
    private static final String GRAB = "address_show,demand_id,demand_no,expected_price,start_time,stop_time,demand_type,distance,"
            + "time_show,#is_offer,#is_invited";
    private static final String DEMAND_INFO = "demand_id,address_show,contact_name,contact_phone,demand_no,demand_type,desc,"
            + "expected_price,operation_area,operation_mode,operation_subject,operation_object,order_desc,pictures,start_time,"
            + "stop_time,voice,added_time";
    private static final String ORDER_INFO_DEMAND = DEMAND_INFO + ",time_str,#pay_order_id,#offer_num,#invite_num,original_money,"
            + "remained_money,rests,order_id,constractor_name,enterprise_name";
    private static final String ORDER_ROW = "order_id,pay_order_id,#constractor_id,remained_money,#is_complain,#offer_count,stop_code,"
            + "address_show,order_no,enterprise_name,order_type,service_name,stop_date,start_date,order_money,status,status_show,"
            + "company_name,paied_money,service_phone,refund_money,#ticking,start_code,cancel_explain,cancel_reason,#is_comment,"
            + "#is_started,#is_stoped,#cancel_state,is_visualcontrol,room_id";
    private static final String PROJECT_INFO = "project_id,added_time,address_show,contact_name,contact_phone,decrease_money,"
            + "increase_money,demand_type,desc,#is_comment,#is_complain,is_started,is_stoped,operation_area,operation_mode,"
            + "operation_object,operation_subject,order_desc,pictures,project_no,remained_money,order_money,paied_money,"
            + "original_money,start_time,stop_time,status,voice,cancel_state";
    private static final String C_ORDER_ROW = "project_id,project_no,address_show,cancel_reason,cancel_state,contact_name,"
            + "contact_phone,invoice_id,is_started,is_stoped,is_visualcontrol,order_money,original_money,paied_money,refund_money,"
            + "remained_money,room_id,start_time,stop_time,status,status_show";
    private static final String C_OFFER_ROW = "offer_id,demand_id,demand_no,money,original_money,start_time,stop_time,offer_type_desc,"
            + "first_rate,ext_desc,address_show,demand_type,expected_price,contact_name,contact_phone,status,status_show,time_show,added_time";
    private static final String ORDER_PAY = "order_id,order_no,order_money,money,service_name,constractor_name,start_time,stop_time,"
            + "offer_money,offer_type,offer_type_desc,first_rate,ext_desc,contact_name,contact_phone,start_time_order,stop_time_order,"
            + "project_days,demand_type,desc,voice,start_days,operation_mode,operation_subject,operation_area,operation_object,"
            + "address_show,expected_price,pictures,order_desc";
    private static final String OFFER_LIST_ROW = "offer_id,service_id,service_name,offer_type,offer_type_desc,money,start_time,"
            + "stop_time,~first_rate_number,first_rate,time_limit,ext_desc";
    private static final String SERVICE_ROW = "service_id,service_name,skills,distance,project_num,trademark,#is_inviter,"
            + "app_latitude,app_longitude";
    private static final String SERVICE_DETAIL = "receipt_scope,service_id,service_name,grade,service_address,legal_person,"
            + ENTERPRISE + ",introduce,details,#credentials_status,#product_status,#brand_status,#equity_status,#trader_num,"
            + "#trader_amount,#collect_status,service_industry,service_skill";
    private static final String SERVICE_HISTORY = "project_id,constractor_name,operation_subject,operation_mode,"
            + "operation_subject_show,operation_area,operation_object,pictures,operation_mode_show,operation_object_show,"
            + "time_show,project_no,constractor_id";
    private static final String QUOTE_ROW = "order_type,order_id,#invitation,is_order,order_no,#offer_count,status_show,status,"
            + "paied_money,order_money,start_date,stop_date,#is_started,#is_stoped,#cancel_state,address_show,pay_order_id,"
            + "constractor_id,start_code,stop_code,cancel_reason,cancel_explain,added_time,#is_comment,#is_complain";
    private static final String FINAL = "increase_money,decrease_money,remained_money";

    private final JsonObject data;
    private final JsonObject settings;
    private final Random random = new SecureRandom();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    private final Map<String, JsonObject> resources = new LinkedHashMap<>();
    private final Map<String, JsonObject> demands = new LinkedHashMap<>();
    private final Map<String, JsonObject> offers = new LinkedHashMap<>();
    private final Map<String, JsonObject> projects = new LinkedHashMap<>();
    private final Map<String, JsonObject> payOrders = new LinkedHashMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> invites = new ArrayList<>();
    private final Set<String> collects = new LinkedHashSet<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    Store(JsonObject data) {
        this.data = data;
        this.settings = data.getAsJsonObject("settings");
    }

    synchronized JsonObject snapshot() {
        JsonObject o = new JsonObject();
        o.add("captchas", toObject(captchas));
        o.add("users", toObject(users));
        o.add("addresses", toObject(addresses));
        o.add("resources", toObject(resources));
        o.add("demands", toObject(demands));
        o.add("offers", toObject(offers));
        o.add("projects", toObject(projects));
        o.add("pay_orders", toObject(payOrders));
        o.add("notices", toArray(notices));
        o.add("invites", toArray(invites));
        JsonArray c = new JsonArray();
        for (String s : collects) {
            c.add(s);
        }
        o.add("collects", c);
        JsonArray f = new JsonArray();
        for (String s : files.keySet()) {
            f.add(s);
        }
        o.add("files", f);
        return o.deepCopy();
    }

    synchronized Object handle(String path, Map<String, String> p, Map<String, byte[]> parts, String baseUrl) {
        JsonObject me = auth(p);
        switch (path) {
            case "app2-api/captcha": return captcha(p);
            case "app2-api/login": return login(p);
            case "app2-api/login-auto":
                if (me == null) return expired();
                me.addProperty("device_token", p(p, "device_token"));
                return ok("登录成功", pick(loginInfo(me), LOGIN));
            case "app-api/android-version": return androidVersion(p);
            case "admin/android-version": // the operator publishes a release (version_code 0 = none newer)
                for (String k : "version_code,version_name,apk_url,apk_name,desc,is_force".split(",")) setIfGiven(settings.getAsJsonObject("android_version"), p, k);
                return ok("发布成功");
            case "admin/deposit": // the operator sets the supplier certification deposit
                settings.addProperty("deposit", p(p, "deposit"));
                return ok("设置成功");
            case "app2-api/service-industrys": return ok("", listOf(data.get("service_industrys")));
            case "app2-api/select-model": return selectModel("select_model", p(p, "type"));
            case "app2-api/select-model1": return selectModel("select_model1", p(p, "type"));
            case "app2-api/china-area": return ok("", listOf(data.get("china_area")));
            case "app2-api/config": return ok("", data.has("config") ? data.get("config") : new JsonObject());
            case "app2-api/images-model": return imagesModel(baseUrl);
            case "demand-api/service-list": return serviceMap(me, p);
            case "demand-api/service-info": return serviceDetail(me, p(p, "service_id"));
            case "img-upload": return upload(parts, "image", "img_", ".jpg");
            case "audio-upload": return upload(parts, "audio", "audio_", ".mp3");
            case "audio-download": return files.get(p(p, "file_name"));
            case "idCardAuto": return ocr(p(p, "image"));
            default: break;
        }
        if (path.startsWith("img/")) {
            String name = path.substring(4);
            return files.containsKey(name) ? files.get(name) : name.startsWith("sample_") ? PNG : null;
        }
        if (me == null) {
            return expired();
        }
        String uid = str(me, "user_id");
        switch (path) {
            // ---- user, verification, wallet ----
            case "app2-api/user-info": return ok("", info(pick(userFull(me), USER_INFO)));
            case "constractor-api/my-center": return ok("", info(pick(userFull(me), MY_CENTER)));
            case "app2-api/user-wallet": return wallet(me);
            case "app2-api/user-edit":
                setIfGiven(me, p, "nickname");
                setIfGiven(me, p, "avatar");
                return ok("保存成功");
            case "app2-api/send-sms-edit":
                me.addProperty("is_send_message", toInt(p(p, "is_send_message")));
                return ok("设置成功", new JsonObject());
            case "app2-api/app-location":
                me.addProperty("app_longitude", p(p, "app_longitude"));
                me.addProperty("app_latitude", p(p, "app_latitude"));
                return ok("", new JsonObject());
            case "app2-api/my-msg": {
                JsonObject o = new JsonObject();
                o.addProperty("unread_all", String.valueOf(unread(uid, null)));
                return ok("", o);
            }
            case "demand-api/notice-list": return noticeList(uid, "demand", p);
            case "constractor-api/notice-list": return noticeList(uid, "service", p);
            case "service-api/notice-list": return ok("");
            case "app2-api/is-agent": {
                JsonObject o = new JsonObject();
                o.addProperty("code", "0");
                o.addProperty("msg", "不是代理商");
                return ok("", o);
            }
            case "app2-api/realname-auth": return realnameAuth(me, p);
            case "app2-api/realname-info": return ok("", info(pick(userFull(me), REALNAME)));
            case "app2-api/enterprise-info": return ok("", info(pick(obj(me, "enterprise"), ENTERPRISE)));
            case "app2-api/enterprise-auth": return enterpriseAuth(me, p);
            case "app2-api/service-info": {
                JsonObject o = info(pick(obj(me, "service"), SERVICE_AUTH));
                o.addProperty("deposit", depositDue(me).doubleValue());
                return ok("", o);
            }
            case "app2-api/service-auth": return serviceAuth(me, p);
            case "constractor-api/service-type-get": return ok("", new JsonPrimitive(str(obj(me, "service"), "industry")));
            case "app2-api/user-balance-recharge": return recharge(me, p(p, "money"), "recharge");
            case "app2-api/user-deposit-recharge": return recharge(me, p(p, "money"), "deposit");
            case "app-api/balance-pay": return balancePay(me, p(p, "order_id"));
            case "app2-api/alipay-prepay":
            case "app2-api/wxpay-prepay": return prepay(me, path.contains("alipay"), p(p, "order_id"));
            case "app2-api/get-url-play":
            case "app2-api/get-url-push": {
                JsonObject o = new JsonObject();
                o.addProperty("url", str(settings, "live_url") + p(p, "room_id"));
                return ok("", o);
            }
            // ---- addresses and work resources ----
            case "demand-api/address-list": return placeList(addresses, uid, "address", ADDRESS);
            case "demand-api/address-info": return placeInfo(addresses, uid, p(p, "address_id"), ADDRESS, "地址不存在");
            case "demand-api/address-edit": return placeEdit(addresses, uid, "address", p, "地址");
            case "demand-api/address-del": return placeDel(addresses, uid, p(p, "address_id"));
            case "demand-api/address-default-edit": return placeDefault(addresses, uid, p(p, "address_id"));
            case "demand-api/resource-list": return placeList(resources, uid, "resource", RESOURCE);
            case "demand-api/resource-info": return placeInfo(resources, uid, p(p, "resource_id"), RESOURCE, "作业资源不存在");
            case "demand-api/resource-edit": return placeEdit(resources, uid, "resource", p, "作业资源");
            case "demand-api/resource-del": return placeDel(resources, uid, p(p, "resource_id"));
            case "demand-api/resource-default-edit": return placeDefault(resources, uid, p(p, "resource_id"));
            // ---- demand side ----
            case "demand-api/order-add": return orderAdd(me, p);
            case "demand-api/order-is-public": {
                JsonObject d = ownDemand(uid, p(p, "demand_id"));
                if (d == null) return fail("订单不存在");
                d.addProperty("is_public", p(p, "is_public"));
                return ok("设置成功");
            }
            case "demand-api/order-list": return orderList(uid);
            case "demand-api/order-info-demand": return orderInfoDemand(uid, p(p, "demand_id"));
            case "demand-api/order-info-project": return projectInfo(uid, p(p, "project_id"), PROJECT_INFO);
            case "demand-api/offer-list": return offerList(uid, p(p, "demand_id"));
            case "demand-api/order-add-project": return orderAddProject(me, p);
            case "demand-api/order-payment": return orderPayment(uid, p(p, "order_id"));
            case "demand-api/order-final": return orderFinal(uid, p(p, "project_id"));
            case "demand-api/order-final-edit": return finalEdit(uid, p(p, "project_id"), p(p, "money"), true);
            case "demand-api/order-cancel": return demandCancel(uid, p);
            case "demand-api/order-comment": return orderComment(uid, p);
            case "demand-api/project-schedule": return schedule(uid, p(p, "project_id"));
            case "demand-api/monitoring": return monitoring(uid, p(p, "project_id"));
            case "demand-api/service-complain": {
                JsonObject pr = project(uid, p(p, "project_id"));
                if (pr == null) return fail("订单不存在");
                JsonObject o = new JsonObject();
                o.addProperty("constractor_name", serviceName(users.get(str(pr, "service_id"))));
                return ok("", o);
            }
            case "demand-api/constractor-complain": return complain(uid, p);
            case "demand-api/service-list-screen": return serviceScreen(me, p);
            case "demand-api/service-invite": return serviceInvite(uid, p(p, "demand_id"), p(p, "service_id"));
            case "demand-api/service-list-invite": return inviteList(uid, p(p, "demand_id"));
            case "demand-api/service-history": return serviceHistory(uid);
            case "demand-api/service-offers": return serviceOffers(uid, p(p, "constractor_id"));
            case "demand-api/service-collect": return collect(uid, p(p, "service_id"), toInt(p(p, "btn")));
            case "demand-api/service-list-collect": return collectList(uid);
            // ---- supplier side ----
            case "service-api/demand-grab": return demandGrab(me, p);
            case "service-api/demand-info": return demandInfo(me, p(p, "demand_id"));
            case "service-api/quoted-price": return quote(me, p);
            case "service-api/order-list": return cOrderList(uid);
            case "service-api/order-info": return projectInfo(uid, p(p, "project_id"), PROJECT_INFO);
            case "service-api/order-start": return orderStart(uid, p(p, "project_id"), p(p, "code"));
            case "service-api/order-stop": return orderStop(uid, p(p, "project_id"), p(p, "code"));
            case "service-api/order-cancel": return serviceCancel(uid, p(p, "project_id"), toInt(p(p, "operation")));
            case "service-api/order-final": return orderFinal(uid, p(p, "project_id"));
            case "service-api/order-final-edit": return finalEdit(uid, p(p, "project_id"), p(p, "money"), false);
            case "service-api/project-schedule": return schedule(uid, p(p, "project_id"));
            case "service-api/project-schedule-edit": return scheduleEdit(uid, p);
            case "service-api/comment-show": {
                JsonObject pr = project(uid, p(p, "project_id"));
                if (pr == null) return fail("订单不存在");
                return ok("", pr.has("comment") ? pr.get("comment") : new JsonObject());
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- login

    private JsonObject captcha(Map<String, String> p) {
        String phone = p(p, "phone");
        if (phone.isEmpty()) return fail("请输入手机号");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return ok("验证码已发送", o);
    }

    private JsonObject login(Map<String, String> p) {
        String phone = p(p, "phone");
        if (phone.isEmpty()) return fail("请输入手机号");
        String code = captchas.get(phone);
        if (code == null || !code.equals(p(p, "captcha"))) return fail("验证码错误");
        JsonObject u = null;
        for (JsonObject x : users.values()) {
            if (phone.equals(str(x, "phone"))) u = x;
        }
        if (u == null) {
            u = new JsonObject();
            String id = next("user");
            u.addProperty("user_id", id);
            u.addProperty("phone", phone);
            u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("avatar", "");
            u.addProperty("balance", str(settings, "initial_balance"));
            u.addProperty("actor_type", 0);
            u.addProperty("is_send_message", 1);
            u.addProperty("realname_status", 0);
            u.addProperty("enterprise_status", 0);
            u.addProperty("service_status", 0);
            u.addProperty("service_id", "0");
            u.addProperty("deposit_paid", "0.00");
            u.addProperty("added_time", now());
            users.put(id, u);
        }
        for (String k : new String[]{"device_token", "phone_info", "province", "city", "area", "latitude", "longitude"}) {
            u.addProperty(k, p(p, k));
        }
        u.addProperty("user_token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        return ok("登录成功", pick(loginInfo(u), LOGIN));
    }

    private JsonObject loginInfo(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.addProperty("constractor_id", str(u, "service_id"));
        return o;
    }

    private JsonObject auth(Map<String, String> p) {
        JsonObject u = users.get(p(p, "user_id"));
        String token = p(p, "user_token");
        return u != null && !token.isEmpty() && token.equals(str(u, "user_token")) ? u : null;
    }

    private JsonObject androidVersion(Map<String, String> p) {
        JsonObject v = settings.getAsJsonObject("android_version").deepCopy();
        if (toInt(str(v, "version_code")) <= 0) {
            v.addProperty("version_code", toInt(p(p, "old_version_code")));
        }
        return ok("", pick(v, "#version_code,version_name,apk_url,apk_name,desc,#is_force"));
    }

    private JsonObject selectModel(String group, String type) {
        JsonElement list = data.getAsJsonObject(group).get(type);
        return list == null ? fail("未知类型：" + type) : ok("", listOf(list));
    }

    private JsonObject imagesModel(String baseUrl) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("images_model").entrySet()) {
            String v = e.getValue().getAsString();
            o.addProperty(e.getKey(), v.startsWith("http") ? v : baseUrl + "img/" + v);
        }
        return ok("", o);
    }

    private JsonObject upload(Map<String, byte[]> parts, String part, String prefix, String ext) {
        byte[] bytes = parts.get(part);
        JsonObject o = new JsonObject();
        if (bytes == null || bytes.length == 0) {
            o.addProperty("success", false);
            o.addProperty("name", "");
            o.addProperty("msg", "没有收到文件");
            return o;
        }
        String name = prefix + next("file") + ext;
        files.put(name, bytes);
        o.addProperty("success", true);
        o.addProperty("name", name);
        return o;
    }

    /** The shorter side of a picture in pixels, 0 when it cannot be read. */
    private static int shortSide(byte[] bytes) {
        try {
            java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            return picture == null ? 0 : Math.min(picture.getWidth(), picture.getHeight());
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    /** ID-card OCR: the stand-in cannot read a card; a JPEG/PNG of at least 100 px a side answers the sample identity of data.json, a smaller one holds no readable card. */
    private JsonObject ocr(String image) {
        JsonObject o = new JsonObject();
        String b64 = image.contains(",") ? image.substring(image.indexOf(',') + 1) : image;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64.trim());
        } catch (IllegalArgumentException e) {
            bytes = null;
        }
        boolean isImage = bytes != null && bytes.length > 3 && ((bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8
                || (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P');
        if (b64.trim().isEmpty()) {
            o.addProperty("code", "0");
            o.addProperty("msg", "图片为空");
        } else if (!isImage) {
            o.addProperty("code", "0");
            o.addProperty("msg", "图片无法识别");
        } else if (shortSide(bytes) < 100) {
            o.addProperty("code", "0");
            o.addProperty("msg", "未识别到身份证");
        } else {
            o.addProperty("code", "1");
            o.addProperty("msg", "识别成功（样例身份）");
            o.add("result", data.getAsJsonObject("ocr_sample_identity").deepCopy());
        }
        return o;
    }

    // ---------------------------------------------------------------- user views

    private JsonObject userFull(JsonObject u) {
        JsonObject o = u.deepCopy();
        int realname = toInt(str(u, "realname_status"));
        int enterprise = toInt(str(u, "enterprise_status"));
        int service = toInt(str(u, "service_status"));
        int unread = unread(str(u, "user_id"), null);
        o.addProperty("notice_status", unread > 0 ? 0 : 1);
        o.addProperty("demand_credit", "100");
        o.addProperty("credit", "100");
        o.addProperty("grade", grade(str(u, "user_id")));
        o.addProperty("enterprise_id", enterprise == 1 ? "1" : "0");
        o.addProperty("cert_type", enterprise == 1 ? "企业认证" : realname == 1 ? "个人认证" : "未认证");
        o.addProperty("cert_desc", service == 1 ? "已认证服务商" : service == 2 ? "服务商审核中" : "未认证服务商");
        o.addProperty("business_status", String.valueOf(enterprise));
        o.addProperty("certificate_status", String.valueOf(realname));
        o.addProperty("certificate_name", str(u, "realname"));
        o.addProperty("constractor_status", String.valueOf(service));
        o.addProperty("type", service == 0 ? "0" : enterprise == 1 ? "1" : "2");
        o.addProperty("realname_status", realname);
        return o;
    }

    private JsonObject wallet(JsonObject me) {
        BigDecimal settle = BigDecimal.ZERO;
        for (JsonObject pr : projects.values()) {
            if (str(pr, "service_id").equals(str(me, "user_id")) && "underway".equals(str(pr, "status"))) {
                settle = settle.add(dec(str(pr, "paied_money")));
            }
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("surplus", dec(str(me, "balance")).doubleValue());
        balance.addProperty("frozen", dec(str(me, "deposit_paid")).doubleValue());
        balance.addProperty("settle", settle.doubleValue());
        JsonObject integral = new JsonObject();
        integral.addProperty("surplus", 0.0);
        integral.addProperty("frozen", 0.0);
        integral.addProperty("settle", 0.0);
        JsonObject o = new JsonObject();
        o.add("balance", balance);
        o.add("integral", integral);
        return ok("", o);
    }

    private JsonObject realnameAuth(JsonObject me, Map<String, String> p) {
        if (p(p, "realname").isEmpty()) return fail("请输入您的真实姓名");
        if (!p(p, "idcard_no").matches("\\d{17}[\\dXx]")) return fail("身份证号码格式不正确");
        for (String k : new String[]{"realname", "idcard_no", "idcard_front", "idcard_back"}) {
            me.addProperty(k, p(p, k));
        }
        me.addProperty("realname_status", approved());
        return ok(approved() == 1 ? "认证成功" : "已提交，等待审核");
    }

    private JsonObject enterpriseAuth(JsonObject me, Map<String, String> p) {
        if (p(p, "enterprise_name").isEmpty()) return fail("请输入企业名称");
        JsonObject e = new JsonObject();
        for (String k : ENTERPRISE.split(",")) {
            e.addProperty(k, p(p, k));
        }
        me.add("enterprise", e);
        me.addProperty("enterprise_status", approved());
        return ok(approved() == 1 ? "认证成功" : "已提交，等待审核");
    }

    private JsonObject serviceAuth(JsonObject me, Map<String, String> p) {
        if (toInt(str(me, "realname_status")) == 0 && toInt(str(me, "enterprise_status")) == 0) return fail("请先完成实名认证");
        if (p(p, "industry").isEmpty()) return fail("请选择服务类型");
        JsonObject s = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().startsWith("user_")) s.addProperty(e.getKey(), e.getValue());
        }
        s.addProperty("skill", "");
        s.addProperty("added_time", now());
        me.add("service", s);
        BigDecimal due = depositDue(me);
        if (due.signum() > 0) {
            me.addProperty("service_status", 2);
        } else {
            approveService(me);
        }
        JsonObject o = new JsonObject();
        o.addProperty("deposit", due.doubleValue());
        return ok("提交成功", o);
    }

    private void approveService(JsonObject me) {
        me.addProperty("service_status", approved());
        me.addProperty("service_id", approved() == 1 ? str(me, "user_id") : "0");
    }

    private BigDecimal depositDue(JsonObject me) {
        BigDecimal due = dec(str(settings, "deposit")).subtract(dec(str(me, "deposit_paid")));
        return due.signum() > 0 ? due : BigDecimal.ZERO;
    }

    private int approved() {
        return settings.get("auto_approve").getAsBoolean() ? 1 : 2;
    }

    // ---------------------------------------------------------------- notices

    private void notify(String userId, String role, String text) {
        JsonObject n = new JsonObject();
        n.addProperty("user_id", userId);
        n.addProperty("role", role);
        n.addProperty("desc", text);
        n.addProperty("status", "0");
        n.addProperty("time_show", now());
        notices.add(n);
    }

    private int unread(String uid, String role) {
        int count = 0;
        for (JsonObject n : notices) {
            if (str(n, "user_id").equals(uid) && (role == null || role.equals(str(n, "role"))) && "0".equals(str(n, "status"))) {
                count++;
            }
        }
        return count;
    }

    /** Newest first, paged; the page answered is marked read afterwards (status "1" = read). */
    private JsonObject noticeList(String uid, String role, Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : notices) {
            if (str(n, "user_id").equals(uid) && role.equals(str(n, "role"))) mine.add(n);
        }
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (JsonObject n : page(mine, p)) {
            list.add(pick(n, "desc,status,time_show"));
            n.addProperty("status", "1");
        }
        return ok("", listOf(list));
    }

    // ---------------------------------------------------------------- addresses and resources

    private JsonObject placeFull(JsonObject x) {
        JsonObject o = x.deepCopy();
        o.addProperty("address_show", str(x, "province") + str(x, "city") + str(x, "area") + str(x, "address"));
        o.addProperty("operation_subject_show", modelDesc("operationSubject", str(x, "operation_subject")));
        return o;
    }

    private JsonObject placeList(Map<String, JsonObject> map, String uid, String kind, String keys) {
        JsonArray list = new JsonArray();
        String def = "0";
        for (JsonObject x : map.values()) {
            if (!str(x, "user_id").equals(uid)) continue;
            list.add(pick(placeFull(x), keys));
            if (toInt(str(x, "is_default")) == 1) def = str(x, kind + "_id");
        }
        JsonObject o = listOf(list);
        o.addProperty("default_" + kind + "_id", def);
        return ok("", o);
    }

    private JsonObject placeInfo(Map<String, JsonObject> map, String uid, String id, String keys, String missing) {
        JsonObject x = map.get(id);
        if (x == null || !str(x, "user_id").equals(uid)) return fail(missing);
        return ok("", info(pick(placeFull(x), keys)));
    }

    private JsonObject placeEdit(Map<String, JsonObject> map, String uid, String kind, Map<String, String> p, String label) {
        String id = p(p, kind + "_id");
        JsonObject x = map.get(id);
        if (x != null && !str(x, "user_id").equals(uid)) return fail(label + "不存在");
        if (p(p, "province").isEmpty()) return fail("请选择所在地区");
        boolean first = true;
        for (JsonObject y : map.values()) {
            if (str(y, "user_id").equals(uid)) first = false;
        }
        if (x == null) {
            x = new JsonObject();
            id = next(kind);
            x.addProperty(kind + "_id", id);
            x.addProperty("user_id", uid);
            x.addProperty("is_default", 0);
            map.put(id, x);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().startsWith("user_") && !e.getKey().equals(kind + "_id")) x.addProperty(e.getKey(), e.getValue());
        }
        if (first || toInt(p(p, "is_default")) == 1) {
            placeDefault(map, uid, id);
        }
        return ok("保存成功");
    }

    private JsonObject placeDel(Map<String, JsonObject> map, String uid, String id) {
        JsonObject x = map.get(id);
        if (x == null || !str(x, "user_id").equals(uid)) return fail("记录不存在");
        map.remove(id);
        return ok("删除成功");
    }

    private JsonObject placeDefault(Map<String, JsonObject> map, String uid, String id) {
        JsonObject x = map.get(id);
        if (x == null || !str(x, "user_id").equals(uid)) return fail("记录不存在");
        for (JsonObject y : map.values()) {
            if (str(y, "user_id").equals(uid)) y.addProperty("is_default", y == x ? 1 : 0);
        }
        return ok("设置成功");
    }

    // ---------------------------------------------------------------- demands

    private JsonObject orderAdd(JsonObject me, Map<String, String> p) {
        if (p(p, "demand_type").isEmpty()) return fail("请选择服务类型");
        if (p(p, "start_time").isEmpty() || p(p, "stop_time").isEmpty()) return fail("请选择作业时间");
        if (dec(p(p, "money")).signum() <= 0) return fail("请输入正确的价格");
        JsonObject d = new JsonObject();
        String id = next("demand");
        d.addProperty("demand_id", id);
        d.addProperty("demand_no", "XQ" + stamp() + id);
        d.addProperty("user_id", str(me, "user_id"));
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().startsWith("user_")) d.addProperty(e.getKey(), e.getValue());
        }
        d.addProperty("status", "offer");
        d.addProperty("project_id", "");
        d.addProperty("added_time", now());
        demands.put(id, d);
        JsonObject o = new JsonObject();
        o.addProperty("demand_id", id);
        return ok("下单成功", o);
    }

    private JsonObject ownDemand(String uid, String id) {
        JsonObject d = demands.get(id);
        return d != null && str(d, "user_id").equals(uid) ? d : null;
    }

    /** A demand with its display names and counts; viewer (may be null) gives is_offer, is_invited and distance. */
    private JsonObject demandFull(JsonObject d, JsonObject viewer) {
        JsonObject o = d.deepCopy();
        String subject = modelDesc("operationSubject", str(d, "operation_subject"));
        String object = str(d, "operation_object").isEmpty() ? subject : modelDesc("operationObject", str(d, "operation_object"));
        String mode = modelDesc("operationMode", str(d, "operation_mode"));
        o.addProperty("demand_type", industryNames(str(d, "demand_type")));
        o.addProperty("operation_subject", subject);
        o.addProperty("operation_subject_show", subject);
        o.addProperty("operation_object", object);
        o.addProperty("operation_object_show", object);
        o.addProperty("operation_mode", mode);
        o.addProperty("operation_mode_show", mode);
        o.addProperty("contact_name", str(d, "name"));
        o.addProperty("contact_phone", str(d, "phone"));
        o.addProperty("address_show", str(d, "province") + str(d, "city") + str(d, "area") + str(d, "address"));
        o.addProperty("expected_price", str(d, "money"));
        o.addProperty("time_show", str(d, "added_time"));
        o.addProperty("time_str", str(d, "added_time"));
        int offerCount = 0;
        int isOffer = 0;
        String vid = viewer == null ? "" : str(viewer, "user_id");
        for (JsonObject f : offers.values()) {
            if (str(f, "demand_id").equals(str(d, "demand_id"))) {
                offerCount++;
                if (str(f, "service_id").equals(vid)) isOffer = 1;
            }
        }
        o.addProperty("offer_count", offerCount);
        o.addProperty("offer_num", offerCount);
        o.addProperty("invite_num", invitedTo(str(d, "demand_id")).size());
        o.addProperty("is_offer", isOffer);
        o.addProperty("is_invited", invitedTo(str(d, "demand_id")).contains(vid) ? 1 : 0);
        o.addProperty("distance", viewer == null ? "" : distance(viewer, str(d, "latitude"), str(d, "longitude")));
        return o;
    }

    private JsonObject offerOf(String demandId, String serviceId) {
        for (JsonObject f : offers.values()) {
            if (str(f, "demand_id").equals(demandId) && str(f, "service_id").equals(serviceId)) return f;
        }
        return null;
    }

    /** An offer in the nested "offer" shape; contact_* are the supplier's. Never null (empty fields when no offer). */
    private JsonObject offerFull(JsonObject f) {
        JsonObject o = f == null ? new JsonObject() : f.deepCopy();
        if (f != null) {
            JsonObject s = users.get(str(f, "service_id"));
            o.addProperty("offer_type_desc", modelDesc("offerType", str(f, "offer_type")));
            o.addProperty("constractor_id", str(f, "service_id"));
            o.addProperty("contact_name", serviceName(s));
            o.addProperty("contact_phone", s == null ? "" : str(s, "phone"));
            o.addProperty("service_name", serviceName(s));
            o.addProperty("first_rate_number", dec(str(f, "first_rate")).doubleValue());
            o.addProperty("time_limit", String.valueOf(days(str(f, "start_time"), str(f, "stop_time"))));
        }
        return o;
    }

    private JsonObject orderInfoDemand(String uid, String id) {
        JsonObject d = ownDemand(uid, id);
        if (d == null) return fail("订单不存在");
        JsonObject o = demandFull(d, null);
        JsonObject pr = projects.get(str(d, "project_id"));
        JsonObject f = pr == null ? null : offers.get(str(pr, "offer_id"));
        o.addProperty("pay_order_id", pr == null ? "0" : str(pr, "pay_order_id"));
        o.addProperty("order_id", pr == null ? "" : str(pr, "pay_order_id"));
        o.addProperty("original_money", f == null ? "" : str(f, "money"));
        o.addProperty("remained_money", pr == null ? "0.00" : remained(pr));
        o.addProperty("constractor_name", f == null ? "" : serviceName(users.get(str(f, "service_id"))));
        o.addProperty("enterprise_name", str(o, "constractor_name"));
        JsonObject order = pick(o, ORDER_INFO_DEMAND);
        order.add("offer", pick(offerFull(f), OFFER));
        order.add("schedule", new JsonObject());
        JsonObject c = new JsonObject();
        c.add("order", order);
        return ok("", c);
    }

    private JsonObject offerList(String uid, String demandId) {
        JsonObject d = ownDemand(uid, demandId);
        if (d == null) return fail("订单不存在");
        JsonArray list = new JsonArray();
        for (JsonObject f : offers.values()) {
            if (str(f, "demand_id").equals(demandId)) list.add(pick(offerFull(f), OFFER_LIST_ROW));
        }
        JsonObject pr = projects.get(str(d, "project_id"));
        JsonObject o = listOf(list);
        o.addProperty("offer_id", pr == null ? "" : str(pr, "offer_id"));
        o.addProperty("demand_id", demandId);
        o.addProperty("demand_no", str(d, "demand_no"));
        return ok("", o);
    }

    private JsonObject serviceInvite(String uid, String demandId, String serviceIds) {
        JsonObject d = ownDemand(uid, demandId);
        if (d == null) return fail("订单不存在");
        if (!"offer".equals(str(d, "status"))) return fail("该订单已不在报价中");
        int added = 0;
        for (String sid : serviceIds.split(",")) {
            sid = sid.trim();
            JsonObject s = users.get(sid);
            if (s == null || toInt(str(s, "service_status")) != 1 || invitedTo(demandId).contains(sid)) continue;
            JsonObject i = new JsonObject();
            i.addProperty("demand_id", demandId);
            i.addProperty("service_id", sid);
            i.addProperty("invite_time", now());
            invites.add(i);
            notify(sid, "service", "您收到需求单" + str(d, "demand_no") + "的报价邀请");
            added++;
        }
        return added == 0 ? fail("没有可邀请的服务方") : ok("邀请成功");
    }

    private List<String> invitedTo(String demandId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject i : invites) {
            if (str(i, "demand_id").equals(demandId)) ids.add(str(i, "service_id"));
        }
        return ids;
    }

    private JsonObject inviteList(String uid, String demandId) {
        JsonObject d = ownDemand(uid, demandId);
        if (d == null) return fail("订单不存在");
        JsonArray list = new JsonArray();
        for (JsonObject i : invites) {
            if (!str(i, "demand_id").equals(demandId)) continue;
            JsonObject s = serviceFull(users.get(str(i, "service_id")), null);
            JsonObject f = offerOf(demandId, str(i, "service_id"));
            s.addProperty("money", f == null ? "" : str(f, "money"));
            s.addProperty("is_offer", f == null ? 0 : 1);
            s.addProperty("invite_time", str(i, "invite_time"));
            list.add(pick(s, "service_id,service_name,money,#is_offer,invite_time,industrys,skills"));
        }
        JsonObject o = listOf(list);
        o.addProperty("demand_id", demandId);
        o.addProperty("demand_no", str(d, "demand_no"));
        return ok("", o);
    }

    /** QuotationActivity: my demands still taking quotes, with invitation = 1 when that supplier is invited already. */
    private JsonObject serviceOffers(String uid, String serviceId) {
        JsonArray list = new JsonArray();
        for (JsonObject d : demands.values()) {
            if (!str(d, "user_id").equals(uid) || !"offer".equals(str(d, "status"))) continue;
            JsonObject o = demandRow(d);
            o.addProperty("invitation", invitedTo(str(d, "demand_id")).contains(serviceId) ? 1 : 0);
            o.addProperty("is_order", "0");
            list.add(pick(o, QUOTE_ROW));
        }
        return ok("", listOf(list));
    }

    // ---------------------------------------------------------------- supplier: grab, quote

    private JsonObject demandGrab(JsonObject me, Map<String, String> p) {
        if ("0".equals(str(me, "service_id"))) return fail("请先完成服务商认证");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject d : demands.values()) {
            if (!"offer".equals(str(d, "status")) || str(d, "user_id").equals(str(me, "user_id"))) continue;
            if (!matches(d, p, "province") || !matches(d, p, "city") || !matches(d, p, "area")) continue;
            open.add(d);
        }
        Collections.reverse(open);
        JsonArray list = new JsonArray();
        for (JsonObject d : page(open, p)) {
            list.add(pick(demandFull(d, me), GRAB));
        }
        return ok("", listOf(list));
    }

    private JsonObject demandInfo(JsonObject me, String id) {
        JsonObject d = demands.get(id);
        if (d == null) return fail("需求不存在");
        JsonObject order = pick(demandFull(d, me), DEMAND_INFO);
        order.add("offer", pick(offerFull(offerOf(id, str(me, "user_id"))), OFFER));
        JsonObject c = new JsonObject();
        c.add("order", order);
        return ok("", c);
    }

    private JsonObject quote(JsonObject me, Map<String, String> p) {
        if ("0".equals(str(me, "service_id"))) return fail("请先完成服务商认证");
        JsonObject d = demands.get(p(p, "demand_id"));
        if (d == null) return fail("需求不存在");
        if (str(d, "user_id").equals(str(me, "user_id"))) return fail("不能对自己的需求报价");
        if (!"offer".equals(str(d, "status"))) return fail("该需求已停止报价");
        if (dec(p(p, "money")).signum() <= 0) return fail("请输入正确的报价");
        if (p(p, "start_time").isEmpty() || p(p, "stop_time").isEmpty()) return fail("请选择工期");
        if (p(p, "offer_type").isEmpty() || p(p, "first_rate").isEmpty()) return fail("请选择报价方式和首款比例");
        JsonObject f = offerOf(str(d, "demand_id"), str(me, "user_id"));
        if (f == null) {
            f = new JsonObject();
            String id = next("offer");
            f.addProperty("offer_id", id);
            f.addProperty("demand_id", str(d, "demand_id"));
            f.addProperty("service_id", str(me, "user_id"));
            offers.put(id, f);
        }
        for (String k : new String[]{"money", "start_time", "stop_time", "offer_type", "first_rate", "ext_desc", "is_visualcontrol"}) {
            f.addProperty(k, p(p, k));
        }
        f.addProperty("added_time", now());
        notify(str(d, "user_id"), "demand", "您的需求单" + str(d, "demand_no") + "收到新的报价");
        return ok("报价成功");
    }

    // ---------------------------------------------------------------- projects and payments

    private JsonObject orderAddProject(JsonObject me, Map<String, String> p) {
        String uid = str(me, "user_id");
        if ("project".equals(p(p, "type"))) {
            JsonObject pr = project(uid, p(p, "project_id"));
            if (pr == null || !str(pr, "user_id").equals(uid)) return fail("订单不存在");
            if (!"underway".equals(str(pr, "status"))) return fail("订单不在进行中");
            BigDecimal money = dec(p(p, "money"));
            if (money.signum() <= 0 || money.compareTo(dec(remained(pr))) > 0) return fail("支付金额不正确");
            return ok("", orderId(payOrder(uid, "final", str(pr, "project_id"), money)));
        }
        JsonObject d = ownDemand(uid, p(p, "demand_id"));
        if (d == null) return fail("订单不存在");
        if (!"offer".equals(str(d, "status"))) return fail("该订单已选定服务方");
        JsonObject f = offers.get(p(p, "offer_id"));
        if (f == null || !str(f, "demand_id").equals(str(d, "demand_id"))) return fail("请选择报价的服务方");
        JsonObject pr = new JsonObject();
        String id = next("project");
        BigDecimal money = dec(str(f, "money"));
        BigDecimal first = money.multiply(dec(str(f, "first_rate"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        pr.addProperty("project_id", id);
        pr.addProperty("project_no", "XM" + stamp() + id);
        pr.addProperty("demand_id", str(d, "demand_id"));
        pr.addProperty("offer_id", str(f, "offer_id"));
        pr.addProperty("user_id", uid);
        pr.addProperty("service_id", str(f, "service_id"));
        pr.addProperty("status", "waitpay");
        pr.addProperty("order_money", fmt(money));
        pr.addProperty("paied_money", "0.00");
        pr.addProperty("refund_money", "0.00");
        pr.addProperty("increase_money", "0.00");
        pr.addProperty("decrease_money", "0.00");
        pr.addProperty("start_code", code());
        pr.addProperty("stop_code", code());
        pr.addProperty("is_started", 0);
        pr.addProperty("is_stoped", 0);
        pr.addProperty("cancel_state", 0);
        pr.addProperty("is_visualcontrol", "1".equals(str(f, "is_visualcontrol")) ? "1" : "0");
        pr.addProperty("room_id", "1".equals(str(f, "is_visualcontrol")) ? id : "");
        pr.addProperty("schedule", 0);
        pr.add("schedules", new JsonArray());
        pr.add("events", new JsonArray());
        pr.addProperty("is_comment", 0);
        pr.addProperty("is_complain", 0);
        pr.addProperty("added_time", now());
        pr.addProperty("created_ms", System.currentTimeMillis());
        projects.put(id, pr);
        d.addProperty("status", "project");
        d.addProperty("project_id", id);
        JsonObject order = payOrder(uid, "first", id, first);
        pr.addProperty("pay_order_id", str(order, "order_id"));
        event(pr, "已选定服务方", "待支付首款" + fmt(first) + "元");
        notify(str(f, "service_id"), "service", "您的报价已被选中，订单" + str(pr, "project_no") + "待付款");
        return ok("提交成功", orderId(order));
    }

    private JsonObject payOrder(String uid, String kind, String projectId, BigDecimal money) {
        JsonObject o = new JsonObject();
        String id = next("pay");
        o.addProperty("order_id", id);
        o.addProperty("order_no", "ZF" + stamp() + id);
        o.addProperty("user_id", uid);
        o.addProperty("kind", kind);
        o.addProperty("project_id", projectId);
        o.addProperty("money", fmt(money));
        o.addProperty("paid", 0);
        o.addProperty("added_time", now());
        payOrders.put(id, o);
        return o;
    }

    private static JsonObject orderId(JsonObject payOrder) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", str(payOrder, "order_id"));
        return o;
    }

    private JsonObject recharge(JsonObject me, String money, String kind) {
        BigDecimal m = dec(money);
        if (m.signum() <= 0) return fail("请输入正确的金额");
        return ok("", orderId(payOrder(str(me, "user_id"), kind, "", m)));
    }

    private JsonObject orderPayment(String uid, String orderId) {
        JsonObject po = payOrders.get(orderId);
        if (po == null || !str(po, "user_id").equals(uid)) return fail("支付订单不存在");
        JsonObject pr = projects.get(str(po, "project_id"));
        JsonObject o = pr == null ? new JsonObject() : projectFull(pr);
        JsonObject f = pr == null ? null : offerFull(offers.get(str(pr, "offer_id")));
        o.addProperty("order_id", orderId);
        o.addProperty("order_no", str(po, "order_no"));
        o.addProperty("order_money", str(po, "money"));
        o.addProperty("money", str(po, "money"));
        o.addProperty("start_time_order", str(o, "start_time"));
        o.addProperty("stop_time_order", str(o, "stop_time"));
        if (f != null) {
            o.addProperty("offer_money", str(f, "money"));
            o.addProperty("start_time", str(f, "start_time"));
            o.addProperty("stop_time", str(f, "stop_time"));
            for (String k : new String[]{"offer_type", "offer_type_desc", "first_rate", "ext_desc", "time_limit"}) {
                o.addProperty(k, str(f, k));
            }
            o.addProperty("project_days", str(f, "time_limit"));
            o.addProperty("start_days", str(f, "time_limit"));
        }
        return ok("", info(pick(o, ORDER_PAY)));
    }

    private JsonObject balancePay(JsonObject me, String orderId) {
        JsonObject po = payOrders.get(orderId);
        if (po == null || !str(po, "user_id").equals(str(me, "user_id"))) return fail("支付订单不存在");
        if (toInt(str(po, "paid")) == 1) return fail("该订单已支付");
        if ("recharge".equals(str(po, "kind"))) return fail("充值订单请使用支付宝或微信支付");
        BigDecimal money = dec(str(po, "money"));
        BigDecimal balance = dec(str(me, "balance"));
        if (balance.compareTo(money) < 0) return fail("余额不足");
        JsonObject pr = projects.get(str(po, "project_id"));
        if (pr != null && !("first".equals(str(po, "kind")) ? "waitpay" : "underway").equals(str(pr, "status"))) {
            return fail("订单状态已变化，无法支付");
        }
        me.addProperty("balance", fmt(balance.subtract(money)));
        po.addProperty("paid", 1);
        if ("deposit".equals(str(po, "kind"))) {
            me.addProperty("deposit_paid", fmt(dec(str(me, "deposit_paid")).add(money)));
            if (me.has("service") && depositDue(me).signum() == 0) approveService(me);
            return ok("支付成功");
        }
        pr.addProperty("paied_money", fmt(dec(str(pr, "paied_money")).add(money)));
        if ("first".equals(str(po, "kind"))) {
            pr.addProperty("status", "underway");
            pr.addProperty("pay_order_id", "0");
        }
        event(pr, "已付款", "支付" + fmt(money) + "元");
        notify(str(pr, "service_id"), "service", "订单" + str(pr, "project_no") + "已付款" + fmt(money) + "元");
        return ok("支付成功");
    }

    /** Raw strings (StringService): an Alipay order-info string, or the WeChat prepay JSON that WeChat.pay reads. */
    private Object prepay(JsonObject me, boolean alipay, String orderId) {
        JsonObject po = payOrders.get(orderId);
        if (po == null || !str(po, "user_id").equals(str(me, "user_id"))) return fail("支付订单不存在");
        if (alipay) {
            return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + orderId
                    + "&total_amount=" + str(po, "money") + "&subject=" + str(po, "order_no") + "&sign=stand-in";
        }
        JsonObject o = new JsonObject();
        o.addProperty("appid", "stand-in");
        o.addProperty("partnerid", "stand-in");
        o.addProperty("prepayid", "wx" + str(po, "order_no"));
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("noncestr", Long.toHexString(random.nextLong()));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("sign", "stand-in");
        o.addProperty("order_id", orderId);
        return o.toString();
    }

    /** A project the user takes part in (as demand owner or as supplier). */
    private JsonObject project(String uid, String id) {
        JsonObject pr = projects.get(id);
        return pr != null && (str(pr, "user_id").equals(uid) || str(pr, "service_id").equals(uid)) ? pr : null;
    }

    private static String remained(JsonObject pr) {
        return fmt(dec(str(pr, "order_money")).subtract(dec(str(pr, "paied_money"))));
    }

    private void event(JsonObject pr, String tag, String memo) {
        JsonObject e = new JsonObject();
        e.addProperty("added_time", now());
        e.addProperty("tag_name", tag);
        e.addProperty("memo", memo);
        pr.getAsJsonArray("events").add(e);
    }

    private JsonObject projectFull(JsonObject pr) {
        JsonObject d = demands.get(str(pr, "demand_id"));
        JsonObject o = demandFull(d, null);
        for (Map.Entry<String, JsonElement> e : pr.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonObject f = offers.get(str(pr, "offer_id"));
        JsonObject s = users.get(str(pr, "service_id"));
        String status = str(pr, "status");
        String name = serviceName(s);
        o.addProperty("remained_money", remained(pr));
        o.addProperty("original_money", str(f, "money"));
        o.addProperty("start_date", str(f, "start_time"));
        o.addProperty("stop_date", str(f, "stop_time"));
        o.addProperty("service_name", name);
        o.addProperty("company_name", name);
        o.addProperty("enterprise_name", name);
        o.addProperty("constractor_name", name);
        o.addProperty("constractor_id", str(pr, "service_id"));
        o.addProperty("service_phone", s == null ? "" : str(s, "phone"));
        o.addProperty("invoice_id", "0");
        o.addProperty("order_type", "project");
        o.addProperty("order_id", str(pr, "project_id"));
        o.addProperty("order_no", str(pr, "project_no"));
        o.addProperty("status_num", "waitpay".equals(status) ? "0" : "underway".equals(status) ? "1" : "finish".equals(status) ? "2" : "3");
        String show = "waitpay".equals(status) ? "待付款" : "finish".equals(status) ? "已完成" : "cancel".equals(status) ? "已取消"
                : toInt(str(pr, "cancel_state")) == 1 ? "取消待确认" : toInt(str(pr, "is_started")) == 0 ? "待开工" : "进行中";
        o.addProperty("status_show", show);
        long left = str(settings, "payment_window_seconds").isEmpty() ? 0
                : settings.get("payment_window_seconds").getAsLong() - (System.currentTimeMillis() - pr.get("created_ms").getAsLong()) / 1000;
        o.addProperty("ticking", "waitpay".equals(status) ? Math.max(0, left) : 0);
        return o;
    }

    private JsonObject demandRow(JsonObject d) {
        JsonObject o = demandFull(d, null);
        o.addProperty("order_type", "demand");
        o.addProperty("order_id", str(d, "demand_id"));
        o.addProperty("order_no", str(d, "demand_no"));
        o.addProperty("status_show", "offer".equals(str(d, "status")) ? "报价中" : "已取消");
        o.addProperty("start_date", str(d, "start_time"));
        o.addProperty("stop_date", str(d, "stop_time"));
        o.addProperty("order_money", str(d, "money"));
        o.addProperty("paied_money", "0.00");
        o.addProperty("refund_money", "0.00");
        o.addProperty("remained_money", "0.00");
        o.addProperty("pay_order_id", "0");
        o.addProperty("constractor_id", "0");
        o.addProperty("is_visualcontrol", "0");
        return o;
    }

    /** An order awaiting payment is listed as its demand: the detail reads the chosen supplier and the pay order from demand-info. */
    private JsonObject awaitingPayment(JsonObject d, JsonObject pr) {
        JsonObject o = projectFull(pr);
        o.addProperty("order_type", "demand");
        o.addProperty("order_id", str(d, "demand_id"));
        return o;
    }

    private JsonObject orderList(String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : demands.values()) {
            if (!str(d, "user_id").equals(uid)) continue;
            JsonObject pr = projects.get(str(d, "project_id"));
            rows.add(pr == null ? demandRow(d) : "waitpay".equals(str(pr, "status")) ? awaitingPayment(d, pr) : projectFull(pr));
        }
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            list.add(pick(r, ORDER_ROW));
        }
        return ok("", listOf(list));
    }

    private JsonObject cOrderList(String uid) {
        JsonArray list = new JsonArray();
        List<JsonObject> mine = new ArrayList<>(projects.values());
        Collections.reverse(mine);
        for (JsonObject pr : mine) {
            if (str(pr, "service_id").equals(uid)) list.add(pick(projectFull(pr), C_ORDER_ROW));
        }
        JsonArray open = new JsonArray();
        List<JsonObject> quotes = new ArrayList<>(offers.values());
        Collections.reverse(quotes);
        for (JsonObject f : quotes) {
            JsonObject d = demands.get(str(f, "demand_id"));
            if (!str(f, "service_id").equals(uid) || !"offer".equals(str(d, "status"))) continue;
            JsonObject o = demandFull(d, null);
            JsonObject of = offerFull(f);
            for (String k : new String[]{"offer_id", "money", "start_time", "stop_time", "offer_type_desc", "first_rate", "ext_desc"}) {
                o.addProperty(k, str(of, k));
            }
            o.addProperty("original_money", str(f, "money"));
            o.addProperty("status", "offer");
            o.addProperty("status_show", "已报价");
            o.addProperty("added_time", str(f, "added_time"));
            o.addProperty("time_show", str(f, "added_time"));
            open.add(pick(o, C_OFFER_ROW));
        }
        JsonObject o = listOf(list);
        o.add("offer", open);
        return ok("", o);
    }

    /** order-info-project and service-api/order-info: status as a number, nested offer and schedule (the timeline). */
    private JsonObject projectInfo(String uid, String id, String keys) {
        JsonObject pr = project(uid, id);
        if (pr == null) return fail("订单不存在");
        JsonObject full = projectFull(pr);
        JsonObject order = pick(full, keys);
        order.addProperty("status", str(full, "status_num"));
        order.add("offer", pick(offerFull(offers.get(str(pr, "offer_id"))), OFFER));
        order.add("schedule", pr.getAsJsonArray("events").deepCopy());
        JsonObject c = new JsonObject();
        c.add("order", order);
        return ok("", c);
    }

    private JsonObject orderFinal(String uid, String id) {
        JsonObject pr = project(uid, id);
        if (pr == null) return fail("订单不存在");
        return ok("", pick(projectFull(pr), FINAL));
    }

    /** Demand side raises the final amount (increase); supplier side lowers it (decrease, at most what is still owed). */
    private JsonObject finalEdit(String uid, String id, String money, boolean increase) {
        JsonObject pr = project(uid, id);
        if (pr == null || !str(pr, increase ? "user_id" : "service_id").equals(uid)) return fail("订单不存在");
        if (!"underway".equals(str(pr, "status"))) return fail("订单不在进行中");
        BigDecimal m = dec(money);
        if (m.signum() <= 0) return fail("请输入正确的金额");
        if (!increase && m.compareTo(dec(remained(pr))) > 0) return fail("减免金额不能大于应付尾款");
        String key = increase ? "increase_money" : "decrease_money";
        pr.addProperty(key, fmt(dec(str(pr, key)).add(m)));
        pr.addProperty("order_money", fmt(increase ? dec(str(pr, "order_money")).add(m) : dec(str(pr, "order_money")).subtract(m)));
        event(pr, increase ? "追加尾款" : "减免尾款", (increase ? "+" : "-") + fmt(m) + "元");
        notify(str(pr, increase ? "service_id" : "user_id"), increase ? "service" : "demand",
                "订单" + str(pr, "project_no") + "尾款已调整为" + remained(pr) + "元");
        return ok("修改成功");
    }

    private JsonObject orderStart(String uid, String id, String code) {
        JsonObject pr = project(uid, id);
        if (pr == null || !str(pr, "service_id").equals(uid)) return fail("订单不存在");
        if (!"underway".equals(str(pr, "status")) || toInt(str(pr, "is_started")) == 1) return fail("订单不能开工");
        if (toInt(str(pr, "cancel_state")) == 1) return fail("对方已申请取消订单");
        if (!code.equals(str(pr, "start_code"))) return fail("开工验证码错误");
        pr.addProperty("is_started", 1);
        event(pr, "已开工", "服务方已进场");
        notify(str(pr, "user_id"), "demand", "订单" + str(pr, "project_no") + "已开工");
        return ok("验证成功");
    }

    private JsonObject orderStop(String uid, String id, String code) {
        JsonObject pr = project(uid, id);
        if (pr == null || !str(pr, "service_id").equals(uid)) return fail("订单不存在");
        if (!"underway".equals(str(pr, "status")) || toInt(str(pr, "is_started")) != 1) return fail("订单未开工");
        if (dec(remained(pr)).signum() > 0) return fail("尾款未结清，请联系需求方结清尾款");
        if (!code.equals(str(pr, "stop_code"))) return fail("完工验证码错误");
        pr.addProperty("is_stoped", 1);
        pr.addProperty("status", "finish");
        JsonObject s = users.get(uid);
        s.addProperty("balance", fmt(dec(str(s, "balance")).add(dec(str(pr, "paied_money")))));
        event(pr, "已完工", "订单已完成");
        notify(str(pr, "user_id"), "demand", "订单" + str(pr, "project_no") + "已完工，请评价");
        return ok("验证成功");
    }

    private JsonObject demandCancel(String uid, Map<String, String> p) {
        String reason = p(p, "cancel_reason");
        String explain = p(p, "cancel_explain");
        if (!p(p, "demand_id").isEmpty()) {
            JsonObject d = ownDemand(uid, p(p, "demand_id"));
            if (d == null) return fail("订单不存在");
            JsonObject pr = projects.get(str(d, "project_id"));
            if (pr == null) {
                if (!"offer".equals(str(d, "status"))) return fail("订单状态不可取消");
                d.addProperty("status", "cancel");
                d.addProperty("cancel_reason", reason);
                d.addProperty("cancel_explain", explain);
                return ok("已取消");
            }
            p.put("project_id", str(pr, "project_id"));
        }
        JsonObject pr = project(uid, p(p, "project_id"));
        if (pr == null || !str(pr, "user_id").equals(uid)) return fail("订单不存在");
        pr.addProperty("cancel_reason", reason);
        pr.addProperty("cancel_explain", explain);
        if ("waitpay".equals(str(pr, "status"))) {
            pr.addProperty("status", "cancel");
            pr.addProperty("pay_order_id", "0");
            event(pr, "已取消", reason);
            notify(str(pr, "service_id"), "service", "订单" + str(pr, "project_no") + "已被需求方取消");
            return ok("已取消");
        }
        if (!"underway".equals(str(pr, "status"))) return fail("订单状态不可取消");
        if (toInt(str(pr, "is_started")) == 1) return fail("已开工的订单不能取消");
        if (toInt(str(pr, "cancel_state")) == 1) return fail("已申请取消，等待服务方确认");
        pr.addProperty("cancel_state", 1);
        event(pr, "申请取消", reason);
        notify(str(pr, "service_id"), "service", "订单" + str(pr, "project_no") + "的需求方申请取消订单");
        return ok("已申请取消，等待服务方确认");
    }

    /** operation 1 agrees (order cancelled, paid money refunded to the demand side's balance), 2 refuses (order goes on). */
    private JsonObject serviceCancel(String uid, String id, int operation) {
        JsonObject pr = project(uid, id);
        if (pr == null || !str(pr, "service_id").equals(uid)) return fail("订单不存在");
        if (toInt(str(pr, "cancel_state")) != 1) return fail("对方没有申请取消订单");
        if (operation == 1) {
            JsonObject owner = users.get(str(pr, "user_id"));
            owner.addProperty("balance", fmt(dec(str(owner, "balance")).add(dec(str(pr, "paied_money")))));
            pr.addProperty("refund_money", str(pr, "paied_money"));
            pr.addProperty("status", "cancel");
            pr.addProperty("cancel_state", 2);
            event(pr, "已取消", "服务方同意取消，已退款" + str(pr, "paied_money") + "元");
        } else if (operation == 2) {
            pr.addProperty("cancel_state", 0);
            event(pr, "拒绝取消", "服务方拒绝取消订单");
        } else {
            return fail("操作不正确");
        }
        notify(str(pr, "user_id"), "demand", "服务方已" + (operation == 1 ? "同意" : "拒绝") + "取消订单" + str(pr, "project_no"));
        return ok(operation == 1 ? "已同意" : "已拒绝");
    }

    private JsonObject schedule(String uid, String id) {
        JsonObject pr = project(uid, id);
        if (pr == null) return fail("订单不存在");
        JsonArray list = new JsonArray();
        JsonArray all = pr.getAsJsonArray("schedules");
        for (int i = all.size() - 1; i >= 0; i--) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject o = listOf(list);
        o.addProperty("schedule", str(pr, "schedule"));
        return ok("", o);
    }

    private JsonObject scheduleEdit(String uid, Map<String, String> p) {
        JsonObject pr = project(uid, p(p, "project_id"));
        if (pr == null || !str(pr, "service_id").equals(uid)) return fail("订单不存在");
        if (!"underway".equals(str(pr, "status")) || toInt(str(pr, "is_started")) != 1) return fail("订单未开工");
        int value = toInt(p(p, "schedule"));
        if (value < toInt(str(pr, "schedule")) || value > 100) return fail("进度不正确");
        pr.addProperty("schedule", value);
        JsonObject memo = new JsonObject();
        memo.addProperty("schedule", String.valueOf(value));
        memo.addProperty("remark", p(p, "remark"));
        JsonObject item = new JsonObject();
        item.addProperty("time_show", now());
        item.add("memo", memo);
        pr.getAsJsonArray("schedules").add(item);
        event(pr, "进度更新", value + "% " + p(p, "remark"));
        notify(str(pr, "user_id"), "demand", "订单" + str(pr, "project_no") + "进度更新为" + value + "%");
        return ok("提交成功");
    }

    private JsonObject monitoring(String uid, String id) {
        JsonObject pr = project(uid, id);
        if (pr == null) return fail("订单不存在");
        JsonObject full = projectFull(pr);
        JsonObject s = serviceFull(users.get(str(pr, "service_id")), null);
        JsonObject o = new JsonObject();
        o.addProperty("constractor_id", str(pr, "service_id"));
        o.addProperty("constractor_longitude", str(s, "app_longitude"));
        o.addProperty("constractor_latitude", str(s, "app_latitude"));
        o.addProperty("project_longitude", str(full, "longitude"));
        o.addProperty("project_latitude", str(full, "latitude"));
        o.addProperty("project_no", str(pr, "project_no"));
        o.addProperty("schedule", str(pr, "schedule"));
        o.addProperty("site", str(full, "address_show"));
        return ok("", o);
    }

    private JsonObject orderComment(String uid, Map<String, String> p) {
        JsonObject pr = project(uid, p(p, "project_id"));
        if (pr == null || !str(pr, "user_id").equals(uid)) return fail("订单不存在");
        if (!"finish".equals(str(pr, "status"))) return fail("订单未完成，不能评价");
        if (toInt(str(pr, "is_comment")) == 1) return fail("已评价");
        int grade = toInt(p(p, "grade"));
        if (grade < 1 || grade > 5) return fail("请选择评分");
        JsonObject c = new JsonObject();
        c.addProperty("grade", grade);
        c.addProperty("comment", p(p, "comment"));
        c.addProperty("pictures", p(p, "pictures"));
        c.addProperty("added_time", now());
        pr.add("comment", c);
        pr.addProperty("is_comment", 1);
        notify(str(pr, "service_id"), "service", "订单" + str(pr, "project_no") + "收到" + grade + "星评价");
        return ok("评价成功");
    }

    private JsonObject complain(String uid, Map<String, String> p) {
        JsonObject pr = project(uid, p(p, "project_id"));
        if (pr == null || !str(pr, "user_id").equals(uid)) return fail("订单不存在");
        if (toInt(str(pr, "is_complain")) == 1) return fail("已投诉");
        if (p(p, "reason").isEmpty()) return fail("请选择投诉原因");
        JsonObject c = new JsonObject();
        for (String k : new String[]{"info", "reason", "complain", "prove_photo"}) {
            c.addProperty(k, p(p, k));
        }
        c.addProperty("added_time", now());
        pr.add("complain", c);
        pr.addProperty("is_complain", 1);
        return ok("投诉已提交");
    }

    // ---------------------------------------------------------------- suppliers as seen by the demand side

    private String serviceName(JsonObject s) {
        if (s == null) return "";
        if (toInt(str(s, "enterprise_status")) == 1) return str(obj(s, "enterprise"), "enterprise_name");
        return !str(s, "realname").isEmpty() ? str(s, "realname") : !str(s, "nickname").isEmpty() ? str(s, "nickname") : str(s, "phone");
    }

    private JsonObject serviceFull(JsonObject s, JsonObject viewer) {
        JsonObject o = new JsonObject();
        if (s == null) return o;
        JsonObject auth = obj(s, "service");
        for (Map.Entry<String, JsonElement> e : auth.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : obj(s, "enterprise").entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        String sid = str(s, "user_id");
        String lat = !str(s, "app_latitude").isEmpty() ? str(s, "app_latitude") : str(s, "latitude");
        String lng = !str(s, "app_longitude").isEmpty() ? str(s, "app_longitude") : str(s, "longitude");
        int done = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject pr : projects.values()) {
            if (str(pr, "service_id").equals(sid) && "finish".equals(str(pr, "status"))) {
                done++;
                amount = amount.add(dec(str(pr, "paied_money")));
            }
        }
        o.addProperty("service_id", sid);
        o.addProperty("service_name", serviceName(s));
        o.addProperty("app_latitude", lat);
        o.addProperty("app_longitude", lng);
        o.addProperty("distance", viewer == null ? "" : distance(viewer, lat, lng));
        o.addProperty("skills", str(auth, "skill2"));
        o.addProperty("service_skill", str(auth, "skill2"));
        o.addProperty("industrys", industryNames(str(auth, "industry")));
        o.addProperty("service_industry", industryNames(str(auth, "industry")));
        o.addProperty("project_num", String.valueOf(done));
        o.addProperty("trader_num", done);
        o.addProperty("trader_amount", amount.intValue());
        o.addProperty("trademark", str(s, "avatar"));
        o.addProperty("service_logo", str(s, "avatar"));
        o.addProperty("grade", grade(sid));
        o.addProperty("legal_person", str(s, "realname"));
        o.addProperty("service_address", str(auth, "province") + str(auth, "city") + str(auth, "area"));
        o.addProperty("credentials_status", anyOf(auth, "health_license,driver_license,driving_license,other_license"));
        o.addProperty("product_status", anyOf(auth, "product_characteristic,sc_license,product_sample,product_patent,breed_license"));
        o.addProperty("brand_status", anyOf(auth, "trademark_license,geo"));
        o.addProperty("equity_status", anyOf(auth, "land_manage,land_have,homestead,house_have,collective_forest,water_work"));
        o.addProperty("collect_status", viewer != null && collects.contains(str(viewer, "user_id") + "|" + sid) ? 1 : 0);
        return o;
    }

    private List<JsonObject> certifiedServices(String exceptUid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (toInt(str(u, "service_status")) == 1 && !str(u, "user_id").equals(exceptUid)) list.add(u);
        }
        return list;
    }

    /** The certified suppliers within settings.nearby_radius_km of the given map centre. */
    private JsonObject serviceMap(JsonObject me, Map<String, String> p) {
        JsonObject centre = new JsonObject();
        centre.addProperty("latitude", p(p, "latitude"));
        centre.addProperty("longitude", p(p, "longitude"));
        JsonArray list = new JsonArray();
        for (JsonObject s : certifiedServices(me == null ? "" : str(me, "user_id"))) {
            JsonObject o = serviceFull(s, centre);
            String km = str(o, "distance").replace("km", "");
            if (!km.isEmpty() && dec(km).compareTo(dec(str(settings, "nearby_radius_km"))) <= 0) list.add(pick(o, SERVICE_ROW));
        }
        return ok("", listOf(list));
    }

    private JsonObject serviceDetail(JsonObject me, String sid) {
        JsonObject s = users.get(sid);
        if (s == null || "0".equals(str(s, "service_id"))) return fail("服务商不存在");
        JsonObject o = serviceFull(s, me);
        JsonObject i = pick(o, SERVICE_DETAIL);
        JsonArray credentials = new JsonArray();
        for (String k : "health_license,driver_license,driving_license,other_license,sc_license,trademark_license,business_license".split(",")) {
            for (String name : str(o, k).split(",")) {
                if (!name.isEmpty()) credentials.add(name);
            }
        }
        i.add("credentials", credentials);
        return ok("", info(i));
    }

    private JsonObject serviceScreen(JsonObject me, Map<String, String> p) {
        JsonObject viewer = me.deepCopy();
        viewer.addProperty("latitude", p(p, "latitude"));
        viewer.addProperty("longitude", p(p, "longitude"));
        List<String> invited = invitedTo(p(p, "demand_id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : certifiedServices(str(me, "user_id"))) {
            JsonObject auth = obj(s, "service");
            if (matches(auth, p, "province") && matches(auth, p, "city") && matches(auth, p, "area")) found.add(s);
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : page(found, p)) {
            JsonObject o = serviceFull(s, viewer);
            o.addProperty("is_inviter", invited.contains(str(s, "user_id")) ? 1 : 0);
            list.add(pick(o, SERVICE_ROW));
        }
        return ok("", listOf(list));
    }

    private JsonObject serviceHistory(String uid) {
        JsonArray list = new JsonArray();
        for (JsonObject pr : projects.values()) {
            if (!str(pr, "user_id").equals(uid)) continue;
            JsonObject o = projectFull(pr);
            o.addProperty("time_show", str(pr, "added_time"));
            list.add(pick(o, SERVICE_HISTORY));
        }
        return ok("", listOf(list));
    }

    /** btn 1 collects the supplier, any other value removes it from the collection. */
    private JsonObject collect(String uid, String sid, int btn) {
        JsonObject s = users.get(sid);
        if (s == null || "0".equals(str(s, "service_id"))) return fail("服务商不存在");
        if (btn == 1) {
            collects.add(uid + "|" + sid);
            return ok("收藏成功");
        }
        collects.remove(uid + "|" + sid);
        return ok("已取消收藏");
    }

    private JsonObject collectList(String uid) {
        JsonArray list = new JsonArray();
        for (String c : collects) {
            String[] pair = c.split("\\|");
            if (!pair[0].equals(uid)) continue;
            JsonObject o = serviceFull(users.get(pair[1]), null);
            o.addProperty("time_show", now());
            list.add(pick(o, "service_id,service_logo,service_name,skills,time_show"));
        }
        return ok("", listOf(list));
    }

    private String grade(String sid) {
        int sum = 0;
        int n = 0;
        for (JsonObject pr : projects.values()) {
            if (str(pr, "service_id").equals(sid) && pr.has("comment")) {
                sum += pr.getAsJsonObject("comment").get("grade").getAsInt();
                n++;
            }
        }
        return n == 0 ? "5" : new BigDecimal(sum).divide(new BigDecimal(n), 1, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- choice lists

    private String modelDesc(String type, String id) {
        JsonElement list = data.getAsJsonObject("select_model").get(type);
        if (list != null && !id.isEmpty()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (id.equals(str(e.getAsJsonObject(), "model_id"))) return str(e.getAsJsonObject(), "desc");
            }
        }
        return id;
    }

    /** Names of comma-separated industry ids (any level of the tree); unknown ids are kept as given. */
    private String industryNames(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            String name = industryName(data.getAsJsonArray("service_industrys"), id.trim());
            sb.append(sb.length() > 0 ? "," : "").append(name == null ? id.trim() : name);
        }
        return sb.toString();
    }

    private static String industryName(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "industry_id"))) return str(o, "industry_name");
            String found = o.has("child") ? industryName(o.getAsJsonArray("child"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    // ---------------------------------------------------------------- small helpers

    static JsonObject ok(String msg, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("msg", msg);
        o.add("content", content);
        return o;
    }

    /** Success for the BaseModel<String> endpoints: content is an empty string. */
    static JsonObject ok(String msg) {
        return ok(msg, new JsonPrimitive(""));
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject expired() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "-1");
        o.addProperty("msg", EXPIRED);
        return o;
    }

    private static JsonObject info(JsonObject i) {
        JsonObject o = new JsonObject();
        o.add("info", i);
        return o;
    }

    private static JsonObject listOf(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("list", list == null ? new JsonArray() : list.deepCopy());
        return o;
    }

    /** The bean's keys from src: "k" as a String ("" when absent), "#k" as an int, "~k" as a double. */
    private static JsonObject pick(JsonObject src, String keys) {
        JsonObject o = new JsonObject();
        for (String k : keys.split(",")) {
            k = k.trim();
            if (k.startsWith("#")) {
                o.addProperty(k.substring(1), toInt(str(src, k.substring(1))));
            } else if (k.startsWith("~")) {
                o.addProperty(k.substring(1), dec(str(src, k.substring(1))).doubleValue());
            } else {
                o.addProperty(k, str(src, k));
            }
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    private static String p(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static void setIfGiven(JsonObject o, Map<String, String> p, String k) {
        if (!p(p, k).isEmpty()) o.addProperty(k, p(p, k));
    }

    private static int toInt(String s) {
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String fmt(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int anyOf(JsonObject o, String keys) {
        for (String k : keys.split(",")) {
            if (!str(o, k).isEmpty()) return 1;
        }
        return 0;
    }

    private static boolean matches(JsonObject o, Map<String, String> p, String k) {
        return p(p, k).isEmpty() || p(p, k).equals(str(o, k));
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = Math.max(1, toInt(p(p, "page")));
        int limit = toInt(p(p, "limit")) <= 0 ? all.size() : toInt(p(p, "limit"));
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    /** "1.2km" between the viewer's latitude/longitude and a point, "" when either is unknown. */
    private static String distance(JsonObject viewer, String lat, String lng) {
        String vlat = str(viewer, "latitude");
        String vlng = str(viewer, "longitude");
        if (vlat.isEmpty() || vlng.isEmpty() || lat.isEmpty() || lng.isEmpty()) return "";
        double la1 = Math.toRadians(dec(vlat).doubleValue());
        double la2 = Math.toRadians(dec(lat).doubleValue());
        double dlng = Math.toRadians(dec(lng).doubleValue() - dec(vlng).doubleValue());
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dlng);
        double km = 6371.0 * Math.acos(Math.max(-1, Math.min(1, c)));
        return String.format(Locale.ROOT, "%.1fkm", km);
    }

    private static long days(String start, String stop) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            long ms = f.parse(stop).getTime() - f.parse(start).getTime();
            return Math.max(1, ms / 86400000L + 1);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private String next(String kind) {
        int n = counters.containsKey(kind) ? counters.get(kind) + 1 : 1;
        counters.put(kind, n);
        return String.valueOf(n);
    }

    private String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
    }

    private static JsonObject toObject(Map<String, ?> map) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            Object v = e.getValue();
            o.add(e.getKey(), v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
