/*
 * Part of the stand-in school server: the groups and members a user writes to, the FTP details for
 * attachments, and mails: sent mails are stored once with their recipients, drafts for their author.
 * The boxes are computed from them per user: the inbox and the weekly-plan box hold what the user
 * received (a student's mail only once a staff member approved it, staff seeing it before), the
 * sent box what the user sent, newest first, in pages; a thread is a mail with its replies.
 */
package school;

import static school.SchoolServer.find;
import static school.SchoolServer.status;
import static school.SchoolServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        server.on("Inbox", request -> box(server, request, "Inbox"));
        server.on("SentBox", request -> box(server, request, "SentBox"));
        server.on("WeeklyPlanBox", request -> box(server, request, "WeeklyPlanBox"));
        server.on("Drafts", request -> box(server, request, "Drafts"));
        server.on("MessageDetails", request -> thread(server, request));
        server.on("ReadMessage", request -> marking(server, request));
        server.on("DeleteMessage", request -> deleting(server, request));
        server.on("ApproveMessage", request -> approving(server, request));
    }

    static final int PAGE_SIZE = 10;

    static boolean isStaff(JsonObject user) {
        return !text(user, "UserType").equals("Parent") && !text(user, "UserType").equals("Student");
    }

    static boolean has(JsonObject mail, String list, String userId) {
        for (JsonElement element : mail.getAsJsonArray(list)) {
            if (element.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static boolean isRecipient(JsonObject mail, String userId) {
        for (JsonElement recipient : mail.getAsJsonArray("Recipients")) {
            if (text(recipient.getAsJsonObject(), "UserId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the user sees the mail in the given box, or in any box for a null box.
     */
    static boolean inBox(JsonObject mail, JsonObject user, String box) {
        String userId = text(user, "UserId");
        if (has(mail, "DeletedBy", userId)) {
            return false;
        }
        boolean sent = text(mail, "SenderID").equals(userId);
        boolean draft = mail.get("Draft").getAsBoolean();
        boolean received = !draft && isRecipient(mail, userId) && (mail.get("ApprovedStatus").getAsInt() == 0 || isStaff(user));
        boolean weeklyPlan = mail.has("WeeklyPlan") && mail.get("WeeklyPlan").getAsBoolean();
        if (box == null) {
            return received || sent;
        }
        switch (box) {
            case "Inbox":
                return received && !weeklyPlan;
            case "WeeklyPlanBox":
                return received && weeklyPlan;
            case "SentBox":
                return sent && !draft;
            default:
                return sent && draft;
        }
    }

    static JsonObject box(SchoolServer server, JsonObject request, String box) {
        JsonObject user = server.user(request);
        String search = text(request, "SearchText").toLowerCase(Locale.ROOT);
        List<JsonObject> mails = new ArrayList<>();
        for (JsonElement element : server.list("mails")) {
            JsonObject mail = element.getAsJsonObject();
            if (inBox(mail, user, box) && (text(mail, "Sujbect") + " " + text(mail, "Sender")).toLowerCase(Locale.ROOT).contains(search)) {
                mails.add(0, mail);
            }
        }
        int from = (request.get("PaginationNumber").getAsInt() - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (JsonObject mail : mails.subList(Math.min(from, mails.size()), Math.min(from + PAGE_SIZE, mails.size()))) {
            page.add(messageList(server, mail, user, box));
        }
        JsonObject answer = server.labelled("communicate");
        answer.add("MessageList", page);
        return answer;
    }

    /**
     * A mail as the app's MessageList shows it to the user.
     */
    static JsonObject messageList(SchoolServer server, JsonObject mail, JsonObject user, String box) {
        String userId = text(user, "UserId");
        JsonObject message = new JsonObject();
        for (String key : new String[]{"Id", "Sujbect", "Message", "Date", "Sender", "SenderID", "Attachments"}) {
            message.add(key, mail.get(key));
        }
        JsonArray members = new JsonArray();
        List<String> names = new ArrayList<>();
        int read = 0;
        for (JsonElement element : mail.getAsJsonArray("Recipients")) {
            JsonObject member = element.getAsJsonObject().deepCopy();
            JsonObject group = find(server.list("groups"), "Id", text(member, "GroupId"));
            member.addProperty("GroupName", group == null ? "" : text(group, "Name"));
            members.add(member);
            names.add(text(member, "Name"));
            read += has(mail, "ReadBy", text(member, "UserId")) ? 1 : 0;
        }
        JsonObject recipients = new JsonObject();
        recipients.add("Members", members);
        recipients.add("Group", mail.get("Groups"));
        message.add("Recipients", recipients);
        message.addProperty("User", "SentBox".equals(box) || "Drafts".equals(box) ? String.join(", ", names) : text(mail, "Sender"));
        message.addProperty("UserProfileImg", "");
        message.addProperty("SenderProfileImg", "");
        message.addProperty("AttachIcon", mail.getAsJsonArray("Attachments").size() > 0 ? "1" : "0");
        message.addProperty("IsRead", has(mail, "ReadBy", userId) ? 1 : 0);
        message.addProperty("TotalCount", members.size());
        message.addProperty("ReadCount", read);
        message.addProperty("ApprovedStatus", mail.get("ApprovedStatus").getAsInt() == 1 && isStaff(user) ? 1 : 0);
        return message;
    }

    /**
     * The mail with all mails of its thread that the user sees, oldest first; the mail becomes read.
     */
    static JsonObject thread(SchoolServer server, JsonObject request) {
        JsonObject user = server.user(request);
        JsonObject mail = find(server.list("mails"), "Id", text(request, "MsgId"));
        if (mail == null || !inBox(mail, user, null)) {
            return status(0, "Message not found.");
        }
        if (isRecipient(mail, text(user, "UserId")) && !has(mail, "ReadBy", text(user, "UserId"))) {
            mail.getAsJsonArray("ReadBy").add(text(user, "UserId"));
        }
        JsonObject root = root(server, mail);
        JsonArray thread = new JsonArray();
        for (JsonElement element : server.list("mails")) {
            JsonObject other = element.getAsJsonObject();
            if (root(server, other) == root && inBox(other, user, null) && !other.get("Draft").getAsBoolean()) {
                thread.add(messageList(server, other, user, null));
            }
        }
        JsonObject answer = server.labelled("messageDetails");
        answer.add("MessageList", thread);
        return answer;
    }

    /**
     * The first mail of the thread the mail belongs to, following its parents.
     */
    static JsonObject root(SchoolServer server, JsonObject mail) {
        JsonObject parent;
        while ((parent = find(server.list("mails"), "Id", text(mail, "ParentMsgId"))) != null) {
            mail = parent;
        }
        return mail;
    }

    static JsonObject marking(SchoolServer server, JsonObject request) {
        String userId = text(request, "UserId");
        for (JsonElement id : request.getAsJsonArray("MsgIds")) {
            JsonArray readBy = find(server.list("mails"), "Id", id.getAsString()).getAsJsonArray("ReadBy");
            readBy.remove(new JsonPrimitive(userId));
            if (request.get("MarkType").getAsInt() == 1) {
                readBy.add(userId);
            }
        }
        return status(1, "success");
    }

    static JsonObject deleting(SchoolServer server, JsonObject request) {
        for (JsonElement id : request.getAsJsonArray("MsgIds")) {
            find(server.list("mails"), "Id", id.getAsString()).getAsJsonArray("DeletedBy").add(text(request, "UserId"));
        }
        return status(1, "success");
    }

    static JsonObject approving(SchoolServer server, JsonObject request) {
        JsonObject mail = find(server.list("mails"), "Id", text(request, "MsgId"));
        if (!isStaff(server.user(request)) || !isRecipient(mail, text(request, "UserId"))) {
            return status(0, "Only a staff member who received the message can approve it.");
        }
        mail.addProperty("ApprovedStatus", 0);
        return status(1, "Message approved.");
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
