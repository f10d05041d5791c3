/*
 * Part of the stand-in school server: the groups and members a user writes to, the FTP details for
 * attachments, and mails: sent mails are stored once with their recipients, drafts for their author.
 */
package school;

import static school.SchoolServer.find;
import static school.SchoolServer.status;
import static school.SchoolServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class Mail {

    static void register(SchoolServer server) {
        server.on("GroupList", request -> groups(server, request));
        server.on("MemberList", request -> members(server, request));
        server.on("FtpDetails", request -> ftpDetails());
        server.on("ComposeMail", request -> storing(server, request, false));
        server.on("SaveDraftMail", request -> storing(server, request, true));
    }

    static JsonObject groups(SchoolServer server, JsonObject request) {
        JsonArray groups = new JsonArray();
        for (JsonElement id : server.user(request).getAsJsonArray("groups")) {
            JsonObject group = find(server.list("groups"), "Id", id.getAsString());
            if (group.get("Name").getAsString().toLowerCase(Locale.ROOT).contains(text(request, "SearchText").toLowerCase(Locale.ROOT))) {
                JsonObject bean = new JsonObject();
                bean.add("Id", group.get("Id"));
                bean.add("Name", group.get("Name"));
                groups.add(bean);
            }
        }
        JsonObject answer = status(1, "success");
        answer.add("Groups", groups);
        return answer;
    }

    /**
     * The members of the groups of the comma-separated Grp_id, each with the group it is chosen in.
     */
    static JsonObject members(SchoolServer server, JsonObject request) {
        JsonArray members = new JsonArray();
        for (String groupId : text(request, "Grp_id").split(",")) {
            JsonObject group = find(server.list("groups"), "Id", groupId);
            if (group == null) {
                continue;
            }
            for (JsonElement userId : group.getAsJsonArray("Members")) {
                JsonObject member = new JsonObject();
                member.add("Id", userId);
                member.add("Name", find(server.list("users"), "UserId", userId.getAsString()).get("Name"));
                member.add("GroupId", group.get("Id"));
                members.add(member);
            }
        }
        JsonObject answer = status(members.size() > 0 ? 1 : 0, members.size() > 0 ? "success" : "No members found.");
        answer.add("Members", members);
        return answer;
    }

    static JsonObject ftpDetails() {
        JsonObject answer = status(1, "success");
        answer.addProperty("Server", "127.0.0.1:" + SchoolServer.FTP_PORT);
        answer.addProperty("UserName", SchoolServer.FTP_USER);
        answer.addProperty("Password", Base64.getEncoder().encodeToString(SchoolServer.FTP_PASSWORD.getBytes(StandardCharsets.UTF_8)));
        answer.addProperty("ServerPath", "http://127.0.0.1:" + SchoolServer.PORT + "/files/");
        return answer;
    }

    /**
     * Stores a sent mail or a draft. A ParentMsgId that names a draft of the sender is that draft
     * continued: the draft is replaced, and its own parent stays the mail's parent.
     */
    static JsonObject storing(SchoolServer server, JsonObject request, boolean draft) {
        JsonObject sender = server.user(request);
        String parentId = text(request, "ParentMsgId");
        JsonObject earlierDraft = find(server.list("mails"), "Id", parentId);
        if (earlierDraft != null && earlierDraft.get("Draft").getAsBoolean()
                && text(earlierDraft, "SenderID").equals(text(sender, "UserId"))) {
            parentId = text(earlierDraft, "ParentMsgId");
            server.list("mails").remove(earlierDraft);
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("Id", String.valueOf(nextId(server)));
        mail.addProperty("ParentMsgId", parentId);
        mail.add("SenderID", sender.get("UserId"));
        mail.add("Sender", sender.get("Name"));
        mail.addProperty("Sujbect", text(request, "Subject"));
        mail.addProperty("Message", new String(Base64.getDecoder().decode(text(request, "Message")), StandardCharsets.UTF_8));
        mail.addProperty("Date", now());
        JsonArray groups = new JsonArray();
        for (JsonElement id : request.has("GroupId") ? request.getAsJsonArray("GroupId") : new JsonArray()) {
            JsonObject group = find(server.list("groups"), "Id", id.getAsString());
            JsonObject recipientGroup = new JsonObject();
            recipientGroup.addProperty("GroupId", id.getAsString());
            recipientGroup.add("GroupName", group.get("Name"));
            groups.add(recipientGroup);
        }
        mail.add("Groups", groups);
        mail.add("Recipients", recipients(server, request, groups));
        mail.add("Attachments", request.has("Attachments") ? request.get("Attachments") : new JsonArray());
        mail.addProperty("Draft", draft);
        // A student's mail waits for a staff member's approval before it reaches its recipients.
        mail.addProperty("ApprovedStatus", !draft && text(sender, "UserType").equals("Student") ? 1 : 0);
        mail.add("ReadBy", new JsonArray());
        mail.add("DeletedBy", new JsonArray());
        server.list("mails").add(mail);
        return status(1, draft ? "Draft saved." : "Mail sent.");
    }

    /**
     * The chosen recipients, each user once as To or Cc; with none chosen, every member of the
     * chosen groups as To.
     */
    static JsonArray recipients(SchoolServer server, JsonObject request, JsonArray groups) {
        JsonArray recipients = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : request.has("Recipients") ? request.getAsJsonArray("Recipients") : new JsonArray()) {
            JsonObject chosen = element.getAsJsonObject();
            if (!seen.contains(text(chosen, "UserId"))) {
                seen.add(text(chosen, "UserId"));
                recipients.add(recipient(server, text(chosen, "UserId"), text(chosen, "GroupId"), text(chosen, "RecipientType")));
            }
        }
        if (recipients.size() == 0) {
            for (JsonElement group : groups) {
                String groupId = text(group.getAsJsonObject(), "GroupId");
                for (JsonElement userId : find(server.list("groups"), "Id", groupId).getAsJsonArray("Members")) {
                    if (!seen.contains(userId.getAsString())) {
                        seen.add(userId.getAsString());
                        recipients.add(recipient(server, userId.getAsString(), groupId, "0"));
                    }
                }
            }
        }
        return recipients;
    }

    static JsonObject recipient(SchoolServer server, String userId, String groupId, String type) {
        JsonObject recipient = new JsonObject();
        recipient.addProperty("UserId", userId);
        recipient.add("Name", find(server.list("users"), "UserId", userId).get("Name"));
        recipient.addProperty("GroupId", groupId);
        recipient.addProperty("RecipientType", type);
        return recipient;
    }

    static int nextId(SchoolServer server) {
        int id = 0;
        for (JsonElement mail : server.list("mails")) {
            id = Math.max(id, mail.getAsJsonObject().get("Id").getAsInt());
        }
        return id + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }
}
