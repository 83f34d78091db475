/*
 * Stand-in for the roadwork web service the app talks to (its maker's server, which can't be had
 * here). It serves <base>/<Endpoint> as the app calls it, from in-memory state seeded from
 * data.json beside this file. Start it with `mvn -q test-compile exec:java
 * -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test [-Dstub.port=PORT]`; tests
 * start it in-process on a free port.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * Each request to the loopback HttpServer goes through handle, which first records the last path
 * segment in calls (even for refused or unknown paths), then answers 302 while maintenance is on,
 * and otherwise sends the part after BASE_PATH to route, whose handler builds a JSON Reply. The
 * handlers find the caller by RSA-decrypting the UserName and Password headers with the embedded
 * key and matching them against users, and only show or change roadworks whose OrganisationId
 * matches the caller's. Status changes, comments, attachments and materials are written into the
 * shared data object itself, so later calls see them until the server stops. Dates are kept as day
 * offsets from the server's start time and sent as /Date(ms+zone)/ strings. Any RuntimeException,
 * such as one from a missing JSON field, becomes a 500 reply that carries the exception text.
 */
public class StubServer {
    public static final String BASE_PATH = "/Service.svc/json/";
    /** The service's private key (PKCS#8, Base64); the app encrypts credentials with its public half. */
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDG4MNIvy49oo9JQYibE1yTmZ9kJygAZulakWNH+SauAHa0XKezODGXnpgrQHbBoFBxtdLOdjLP+aI7OTWJLR59LsWvjQ2JXqdsj0o1Kjdp1xlniXkwxC9YGbC5URqWg75SqmBguHiPWNmNVjN5Faz9Q/qPvFckbIaDcDotzyhmMfH70onAFsRD11xYj0+wDrsJdoHxcOM8j92BmlFRlE6/Z1imRTo4gp6yRbe8P5PuchHjND0gdGk0c9b04hnReMRMQhWKtM+CDUztsulLdimCM34E7koapOsPM8DgAuzB7Y1XTKBq/9LHdVV60hSKaag0ZCUMcaM10uVv3d7MlTdHKfFQOCRUvqYPYLtDy6O/ZQLTuQ9cgA1nYVIgNW2MdBhwiVyQcioRe9OUFZeTnZFFS7JuvlDV3feD0RTc1SKDst6kQaAU/yPIGYJbFRSYroCrrCZbikexmANtrF50dkfQi2E11Olq4EHcy0uzSp4PBAFt1wD5VxXX682UF73vZF0vubhkOe6tq2U+nD3nlEPGEgv+GATJA1YsLuXMkbveL2dfWk9chS+5pXdzVkYZFTBw6G9jRiYUGGyFvAA6ca9kV1iV2favFZ0hifL7258M9+FgaJFZZyvKvuVFuimxL8Q7m0jVs6Y+sy5kqkdw2Ex4QA/K3VPUkF732QFy7oxjux8u6PyUpk1SbBXYySKxaRNn73zQ2S4UlW90Bk7I7Fbh9MXZ4oa7n3oF4tdHCh9PM8iQQIELW6QX8Jlu6qcM7fhjg251Ap1PfxXH0XZBqwS8fNTnJ0SWPitkCYhlNdKVLoGWR2fwZWbrnn9dC60ymFfr+1DT8Akol16zt3QtWG95EHF5h3sq2iEXjXDORWGWyCYoueBqBnjnl1lOunjrW7cHCrRJpEPpQKxkbX6ad8n5nfcBZ1Ayn+CgM9tbHHhuvxFUpdQeeDfF0Y5tME7cMDLKMPvywGk6mJ0Xk+VM01bwiSqyK+4IfeLGy+F3DPxzOPiQywQa88wj+x6PbGJnUxW3fo7zHeG7pwjmW4+xm6iKChSHmKjvAej0E0n0AryIH4Nf9Kidvl0UCXQ7bJ5g7DD0sXbb9jzQ0BDA41dVV0Lea2g5Rpg7mHjwNOUEDicy4Gc1mVlonJzmBGWXGM+D7sgv9kFx4rZIzb0+lhRdTx6MbVWmxjftvhIAnWRepBYFMVIrH5PoUCg89jtp34zcLWR+Qp09HxCAYG3NhZ2GR4EgWndhEFP1zNKZ9r+MoUznYyvPR5+k0zv2tXdJ5qj0YjsBsOHc9kep8p1QEeVWXx6Lf5D85LfY1WaJ0xjd4J3VRpEEE+7Rh8wbuUzkTi+/xKbuHrBPi4CWKvEVUVgFmTTc5ID7wi6h5nKg2oHPwi1dl6/mzYpdb5D1CjAVPATJ26zht7GJeGpSh8a3/X0zgj+OpD/1LIHa8RA7u7m4wkBs4OCu0IAI57vXHDScteAaFQXtNff2m7M8BubcadNb5qDLoTvm0pc75RYe+vzRZ/6izX82KmAGzzaKSV/BivI7bQm/+uPkAieicgbxEUa4IUEJ6fanjJxGXv3TuiMd";

    private final HttpServer server;
    private final JsonObject data;
    private volatile boolean maintenance;
    private final long started = System.currentTimeMillis();
    private static final long DAY = 24 * 60 * 60 * 1000;
    /** The endpoints called, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the loopback port given, 0 for a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    /** The server's state, seeded from data.json; what the calls read and change. */
    public JsonObject state() {
        return data;
    }

    /** While on, every call is redirected to a maintenance page, as the service does. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            calls.add(path.substring(path.lastIndexOf('/') + 1));
            if (maintenance) {
                exchange.getResponseHeaders().set("Location", "https://maintenance.service.example/");
                send(exchange, 302, "<html><body>Under maintenance</body></html>");
            } else if (!path.startsWith(BASE_PATH)) {
                send(exchange, 404, "<html><body>Not found</body></html>");
            } else {
                Reply reply = route(path.substring(BASE_PATH.length()), new Request(exchange));
                send(exchange, reply.status, reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "<html><body>" + e + "</body></html>");
        }
    }

    private Reply route(String endpoint, Request request) {
        switch (endpoint) {
            case "GetAppSettings":
                return getAppSettings(request);
            case "ValidateAppUserDetails":
                return validateAppUserDetails(request);
            case "GetListOfRoadworkDetails":
                return getListOfRoadworkDetails(request);
            case "GetAddressFromText":
                return getAddressFromText(request);
            case "GetRoadWorkMultipleGeometryDetails":
                return getRoadWorkMultipleGeometryDetails(request);
            case "UpdateRoadworkDates":
                return updateRoadworkDates(request);
            case "AddCommentToRW":
                return addCommentToRW(request);
            case "GetAvailableMaterialsAndSurchargesForRW":
                return getAvailableMaterials(request);
            case "SaveORSubmitMaterial":
                return saveOrSubmitMaterial(request);
            case "AddAttchmentToRW":
                return addAttachmentToRW(request);
            default:
                return new Reply(404, "<html><body>No endpoint " + endpoint + "</body></html>");
        }
    }

    /** The settings, with this server itself among the service addresses to choose from. */
    private Reply getAppSettings(Request request) {
        if (request.header("ClientId") == null) {
            return new Reply(403, "<html><body>Unknown client</body></html>");
        }
        JsonArray settings = data.getAsJsonArray("settings").deepCopy();
        JsonObject self = new JsonObject();
        self.addProperty("Key", "GWSURL_Local");
        self.addProperty("Value", baseUrl());
        settings.add(self);
        JsonObject reply = new JsonObject();
        reply.add("GetAppSettingsResult", settings);
        return Reply.json(reply);
    }

    /** The user whose encrypted UserName and Password headers match, or null. */
    private JsonObject user(Request request) {
        String name = decrypt(request.header("UserName"));
        String password = decrypt(request.header("Password"));
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("UserName").getAsString().equals(name) && u.get("Password").getAsString().equals(password)) {
                return u;
            }
        }
        return null;
    }

    private static String decrypt(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject byKey(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject result(String error) {
        JsonObject result = new JsonObject();
        result.addProperty("IsSuccess", error == null);
        JsonArray errors = new JsonArray();
        if (error != null) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Key", "Error");
            entry.addProperty("Value", error);
            errors.add(entry);
        }
        result.add("Errors", errors);
        return result;
    }

    private static final String[] USER_FIELDS = {"IsAdminUser", "HasEnterMaterialRight", "HasStandardUserRight", "IsPSMUser",
            "UserEmailAddress", "UserFirstName", "UserLastName", "UserOrgRoleTypeId"};

    /** The user's details and linked users for credentials that match; 403 otherwise. */
    private Reply validateAppUserDetails(Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return new Reply(403, "<html><body>Login failed</body></html>");
        }
        JsonObject details = new JsonObject();
        for (String field : USER_FIELDS) {
            details.add(field, user.get(field));
        }
        details.add("Result", result(null));
        details.add("UserOrganisationName", organisationName(user));
        JsonArray linked = new JsonArray();
        for (JsonElement name : user.getAsJsonArray("LinkedUsers")) {
            JsonObject other = byKey("users", "UserName", name.getAsString());
            JsonObject entry = new JsonObject();
            for (String field : new String[]{"UserName", "Password", "UserFirstName", "UserLastName"}) {
                entry.add(field, other.get(field));
            }
            entry.addProperty("Selected", false);
            entry.add("UserOrgName", organisationName(other));
            linked.add(entry);
        }
        details.add("LinkedUserList", linked);
        JsonObject reply = new JsonObject();
        reply.add("ValidateAppUserDetailsResult", details);
        return Reply.json(reply);
    }

    private JsonElement organisationName(JsonObject user) {
        return byKey("organisations", "Id", user.get("OrganisationId").getAsString()).get("Name");
    }

    /** The roadworks of the caller's organisation, each geometry with its points. */
    private Reply getListOfRoadworkDetails(Request request) {
        JsonObject user = user(request);
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("roadworks")) {
            JsonObject roadwork = element.getAsJsonObject();
            if (user != null && roadwork.get("OrganisationId").equals(user.get("OrganisationId"))) {
                JsonObject entry = new JsonObject();
                for (String field : new String[]{"Id", "Address", "RoadWorkStatusTypeId", "MultipleGeometrylist"}) {
                    entry.add(field, roadwork.get(field));
                }
                entry.add("RoadWorkStatusTypeText", statusText(roadwork));
                entry.add("StartDate", jsonDate(roadwork.get("PlannedStartDays")));
                list.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.add("Result", result(user == null ? "Unknown user" : null));
        result.add("RoadworkList", list);
        JsonObject reply = new JsonObject();
        reply.add("GetListOfRoadworkDetailsResult", result);
        return Reply.json(reply);
    }

    /** The known addresses whose text holds the text asked for, in any case. */
    private Reply getAddressFromText(Request request) {
        JsonObject user = user(request);
        String text = request.query("addressText").toLowerCase(Locale.ROOT);
        JsonArray addresses = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (user != null && address.get("AddressText").getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                JsonObject pair = new JsonObject();
                pair.add("Latitude", address.get("Latitude"));
                pair.add("Longitude", address.get("Longitude"));
                JsonObject entry = new JsonObject();
                entry.add("AddressText", address.get("AddressText"));
                entry.add("LatLongPair", pair);
                addresses.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.add("Result", result(user == null ? "Unknown user" : null));
        result.add("Addresses", addresses);
        JsonObject reply = new JsonObject();
        reply.add("GetAddressFromTextResult", result);
        return Reply.json(reply);
    }

    /** The roadwork with this id of the caller's organisation, or null. */
    private JsonObject roadwork(JsonObject user, String id) {
        JsonObject roadwork = byKey("roadworks", "Id", id);
        return user == null || roadwork == null || !roadwork.get("OrganisationId").equals(user.get("OrganisationId")) ? null : roadwork;
    }

    private static final List<String> INTERNAL = Arrays.asList("OrganisationId", "RoadWorkStatusTypeId", "CommentList", "Attachments", "Material");

    /** One roadwork with all its details; its dates (kept as days from the start) as the service writes them. */
    private Reply getRoadWorkMultipleGeometryDetails(Request request) {
        JsonObject roadwork = roadwork(user(request), request.query("roadworkRequestID"));
        JsonObject result = new JsonObject();
        result.add("Result", result(roadwork == null ? "Unknown roadwork" : null));
        if (roadwork != null) {
            JsonObject details = new JsonObject();
            for (Map.Entry<String, JsonElement> field : roadwork.entrySet()) {
                if (field.getKey().endsWith("Days")) {
                    details.add(field.getKey().replace("Days", "Date"), jsonDate(field.getValue()));
                } else if (!INTERNAL.contains(field.getKey())) {
                    details.add(field.getKey(), field.getValue());
                }
            }
            details.add("RoadWorkStatusType", roadwork.get("RoadWorkStatusTypeId"));
            details.add("RoadWorkStatusTypeText", statusText(roadwork));
            details.add("RoadworkRequestOwnerOrganisationName", organisationName(roadwork));
            result.add("Roadwork", details);
            result.add("CommentList", roadwork.get("CommentList"));
        }
        JsonObject reply = new JsonObject();
        reply.add("GetRoadWorkMultipleGeometryDetailsResult", result);
        return Reply.json(reply);
    }

    /** Reports the work done: a started or overdue roadwork becomes done, completed now. */
    private Reply updateRoadworkDates(Request request) {
        JsonObject update = request.body();
        JsonObject roadwork = roadwork(user(request), update.get("requestId").getAsString());
        String error = roadwork == null ? "Unknown roadwork" : null;
        if (roadwork != null && update.has("isUpdateStatus") && update.get("isUpdateStatus").getAsBoolean()) {
            int status = roadwork.get("RoadWorkStatusTypeId").getAsInt();
            if (status == 2 || status == 5) {
                roadwork.addProperty("RoadWorkStatusTypeId", 3);
                roadwork.addProperty("ActualCompletedDays", (System.currentTimeMillis() - started) / (double) DAY);
            } else {
                error = "The work of this roadwork can not be reported done";
            }
        }
        JsonObject result = new JsonObject();
        if (roadwork != null) {
            result.add("StartDate", jsonDate(roadwork.get("ActualStartDays")));
            result.add("HandOverDate", jsonDate(roadwork.get("ActualHandoverDays")));
            result.add("EndDate", jsonDate(roadwork.get("ActualCompletedDays")));
        }
        result.add("Result", result(error));
        JsonObject reply = new JsonObject();
        reply.add("UpdateRoadworkDatesResult", result);
        return Reply.json(reply);
    }

    /** Adds a comment to the roadwork and answers with all its comments. */
    private Reply addCommentToRW(Request request) {
        JsonObject note = request.body();
        JsonObject roadwork = roadwork(user(request), note.get("requestId").getAsString());
        JsonObject comment = note.getAsJsonObject("comment");
        String error = roadwork == null ? "Unknown roadwork"
                : comment == null || !comment.has("CommentText") || comment.get("CommentText").getAsString().trim().isEmpty() ? "The comment is empty" : null;
        JsonObject result = new JsonObject();
        if (error == null) {
            roadwork.getAsJsonArray("CommentList").add(comment);
            result.add("CommentList", roadwork.get("CommentList"));
        }
        result.add("Result", result(error));
        JsonObject reply = new JsonObject();
        reply.add("AddCommentToRWResult", result);
        return Reply.json(reply);
    }

    /** Stores a photo on the roadwork: its name, description, date, place, size and dimensions. */
    private Reply addAttachmentToRW(Request request) {
        JsonObject upload = request.body();
        JsonObject roadwork = roadwork(user(request), upload.get("requestId").getAsString());
        JsonObject attachment = upload.getAsJsonObject("attachment");
        JsonArray signed = attachment.getAsJsonArray("SignedFileData");
        byte[] file = new byte[signed == null ? 0 : signed.size()];
        for (int i = 0; i < file.length; i++) {
            file[i] = signed.get(i).getAsByte();
        }
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            // not an image: refused below
        }
        String error = roadwork == null ? "Unknown roadwork" : image == null ? "The file is empty or not a photo" : null;
        if (error == null) {
            JsonObject stored = new JsonObject();
            for (String field : new String[]{"FileName", "Description", "DateCreated", "Latitude", "Longitude"}) {
                stored.add(field, attachment.get(field));
            }
            stored.addProperty("Size", file.length);
            stored.addProperty("Width", image.getWidth());
            stored.addProperty("Height", image.getHeight());
            if (!roadwork.has("Attachments")) {
                roadwork.add("Attachments", new JsonArray());
            }
            roadwork.getAsJsonArray("Attachments").add(stored);
        }
        JsonObject result = new JsonObject();
        result.add("Result", result(error));
        JsonObject reply = new JsonObject();
        reply.add("AddAttchmentToRWResult", result);
        return Reply.json(reply);
    }

    /** What the owner and the PSM registered for a roadwork, with the lists to choose from. */
    private Reply getAvailableMaterials(Request request) {
        JsonObject roadwork = roadwork(user(request), request.query("roadworkRequestID"));
        JsonObject result = new JsonObject();
        result.add("Result", result(roadwork == null ? "Unknown roadwork" : null));
        if (roadwork != null) {
            JsonObject material = roadwork.getAsJsonObject("Material");
            JsonObject owner = material.getAsJsonObject("Owner");
            JsonObject psm = material.getAsJsonObject("PSM");
            result.add("SavedMaterialByOwner", materials(owner));
            result.add("SavedSurchargesByOwner", surcharges(owner));
            result.add("ExtraCostByOwner", owner.get("ExtraCost"));
            result.addProperty("OwnerGrandTotal", total(owner));
            result.add("SavedMaterialsByPSM", materials(psm));
            result.add("SavedSurchargesByPSM", surcharges(psm));
            result.add("ExtraCostByPSM", psm.get("ExtraCost"));
            result.addProperty("PSMGrandTotal", total(psm));
            result.add("PSMOrganisationID", material.get("PSMOrganisationID"));
            result.add("IsCombiRequest", roadwork.get("IsCombiRoadwork"));
            JsonArray groups = new JsonArray();
            for (JsonElement group : data.getAsJsonArray("materialGroups")) {
                JsonObject entry = group.getAsJsonObject().deepCopy();
                entry.remove("Price");
                groups.add(entry);
            }
            result.add("MaterialMasterList", groups);
            result.add("SurchargeMaster", data.get("surcharges"));
            result.add("RequestPartnerReferenceNumbers", material.get("Partners"));
            result.add("SavedReferenceNumbersByOwner", referenceNumbers(material));
        }
        JsonObject reply = new JsonObject();
        reply.add("GetAvailableMaterialsAndSurchargesForRWResult", result);
        return Reply.json(reply);
    }

    /**
     * Stores what the owner registers for a roadwork: materials, surcharges, extra cost and
     * reference numbers. A final save (not a draft) submits them. Answers with what is stored and
     * its grand total.
     */
    private Reply saveOrSubmitMaterial(Request request) {
        JsonObject save = request.body();
        JsonObject roadwork = roadwork(user(request), save.get("roadworkRequestID").getAsString());
        JsonObject sent = save.getAsJsonObject("request");
        String error = roadwork == null ? "Unknown roadwork"
                : roadwork.get("RoadWorkStatusTypeId").getAsInt() == 4 ? "The materials of this roadwork have been submitted" : null;
        JsonArray materials = new JsonArray();
        for (JsonElement element : error == null ? sent.getAsJsonArray("MaterialList") : new JsonArray()) {
            JsonObject m = element.getAsJsonObject();
            if (byKey("materialGroups", "MaterialGroupID", m.get("MaterialGroupID").getAsString()) == null) {
                error = "Unknown material group " + m.get("MaterialGroupID");
            } else if (m.get("Length").getAsDouble() < 0 || m.get("Width").getAsDouble() < 0 || m.get("Height").getAsDouble() < 0
                    || m.get("Unit").getAsDouble() < 0) {
                error = "A size can not be negative";
            }
            JsonObject stored = new JsonObject();
            for (String field : new String[]{"MaterialGroupID", "Length", "Width", "Height", "Unit", "CombiOrganisationList"}) {
                stored.add(field, m.get(field));
            }
            materials.add(stored);
        }
        JsonArray surcharges = error == null ? sent.getAsJsonArray("SurchargeList") : new JsonArray();
        for (JsonElement id : surcharges) {
            if (byKey("surcharges", "SurchargeID", id.getAsString()) == null) {
                error = "Unknown surcharge " + id;
            }
        }
        JsonElement extraCost = error == null ? sent.get("ExtraCost") : null;
        if (extraCost != null && extraCost.getAsJsonObject().get("ExtraCostAmount").getAsDouble() < 0) {
            error = "The extra cost can not be negative";
        }
        JsonObject result = new JsonObject();
        if (error == null) {
            JsonObject material = roadwork.getAsJsonObject("Material");
            JsonObject owner = material.getAsJsonObject("Owner");
            owner.add("Materials", materials);
            owner.add("Surcharges", surcharges);
            owner.add("ExtraCost", extraCost == null ? JsonNull.INSTANCE : extraCost);
            JsonArray partners = sent.getAsJsonArray("RequestPartnerList");
            if (partners != null && partners.size() > 0) {
                JsonArray numbers = new JsonArray();
                for (JsonElement element : partners) {
                    JsonObject partner = element.getAsJsonObject();
                    JsonObject number = new JsonObject();
                    number.add("OrganisationId", partner.get("OrganisationId"));
                    number.add("FinRefNumber1Value", partner.get("CustomField1"));
                    number.add("FinRefNumber2Value", partner.get("CustomField2"));
                    numbers.add(number);
                }
                material.add("ReferenceNumbers", numbers);
            }
            if (!save.get("isForDraft").getAsBoolean()) {
                roadwork.addProperty("RoadWorkStatusTypeId", 4);
            }
            result.add("MaterialsByOwner", materials(owner));
            result.add("MaterialsByPSM", materials(material.getAsJsonObject("PSM")));
            result.add("SurchargeList", surcharges(owner));
            result.add("SavedReferenceNumbersByOwner", referenceNumbers(material));
            result.add("ExtraCost", owner.get("ExtraCost"));
            result.addProperty("GrandTotal", total(owner));
        }
        result.add("Result", result(error));
        JsonObject reply = new JsonObject();
        reply.add("SaveORSubmitMaterialResult", result);
        return Reply.json(reply);
    }

    /** The stored materials with their group, size by unit type, and amount at the group's price. */
    private JsonArray materials(JsonObject side) {
        JsonArray list = new JsonArray();
        for (JsonElement element : side.getAsJsonArray("Materials")) {
            JsonObject stored = element.getAsJsonObject();
            JsonObject group = byKey("materialGroups", "MaterialGroupID", stored.get("MaterialGroupID").getAsString());
            double length = stored.get("Length").getAsDouble();
            double size;
            switch (group.get("UnitTypeName").getAsString()) {
                case "m":
                    size = length;
                    break;
                case "m2":
                    size = length * stored.get("Width").getAsDouble();
                    break;
                case "m3":
                    size = length * stored.get("Width").getAsDouble() * stored.get("Height").getAsDouble();
                    break;
                default:
                    size = stored.get("Unit").getAsDouble();
            }
            JsonObject material = stored.deepCopy();
            for (String field : new String[]{"MaterialGroupName", "UnitTypeID", "UnitTypeName"}) {
                material.add(field, group.get(field));
            }
            material.addProperty("Size", size);
            material.addProperty("Amount", Math.round(size * group.get("Price").getAsDouble() * 100) / 100.0);
            list.add(material);
        }
        return list;
    }

    private JsonArray surcharges(JsonObject side) {
        JsonArray list = new JsonArray();
        for (JsonElement id : side.getAsJsonArray("Surcharges")) {
            list.add(byKey("surcharges", "SurchargeID", id.getAsString()));
        }
        return list;
    }

    /** Materials, surcharges and extra cost together. */
    private double total(JsonObject side) {
        double total = 0;
        for (JsonElement material : materials(side)) {
            total += material.getAsJsonObject().get("Amount").getAsDouble();
        }
        for (JsonElement surcharge : surcharges(side)) {
            total += surcharge.getAsJsonObject().get("SurchargeAmount").getAsDouble();
        }
        JsonElement extraCost = side.get("ExtraCost");
        if (extraCost != null && !extraCost.isJsonNull()) {
            total += extraCost.getAsJsonObject().get("ExtraCostAmount").getAsDouble();
        }
        return Math.round(total * 100) / 100.0;
    }

    /** The owner's reference numbers, each with the partner's names for them. */
    private JsonArray referenceNumbers(JsonObject material) {
        JsonArray list = new JsonArray();
        for (JsonElement element : material.getAsJsonArray("ReferenceNumbers")) {
            JsonObject number = element.getAsJsonObject();
            for (JsonElement partner : material.getAsJsonArray("Partners")) {
                JsonObject p = partner.getAsJsonObject();
                if (p.get("Id").equals(number.get("OrganisationId"))) {
                    JsonObject entry = number.deepCopy();
                    entry.add("OrganisationName", p.get("Name"));
                    entry.add("CostAllocation", p.get("CostAllocation"));
                    entry.add("FinRefNumber1Name", p.get("FinRefNumber1Name"));
                    entry.add("FinRefNumber2Name", p.get("FinRefNumber2Name"));
                    list.add(entry);
                }
            }
        }
        return list;
    }

    private JsonElement statusText(JsonObject roadwork) {
        return data.getAsJsonObject("statuses").get(roadwork.get("RoadWorkStatusTypeId").getAsString());
    }

    /** A date some days from when the server started, as the service writes dates: /Date(ms+zzzz)/. */
    private JsonElement jsonDate(JsonElement days) {
        if (days == null || days.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        long millis = started + (long) (days.getAsDouble() * DAY);
        return new JsonPrimitive("/Date(" + millis + new SimpleDateFormat("Z").format(new Date(millis)) + ")/");
    }

    static final class Request {
        final HttpExchange exchange;

        Request(HttpExchange exchange) {
            this.exchange = exchange;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject body() {
            try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** A query parameter, decoded, or "" when missing. */
        String query(String name) {
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue[0].equals(name) && keyValue.length == 2) {
                    try {
                        return URLDecoder.decode(keyValue[1], "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return "";
        }
    }

    static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        static Reply json(JsonElement body) {
            return new Reply(200, new Gson().toJson(body));
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8085));
        System.out.println("Stub server at " + stub.baseUrl());
    }
}
