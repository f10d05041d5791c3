/*
 * Part of the stand-in school server: the notice board (categories with their notices), the digital
 * resources (folders with items and sub-folders, in pages, searchable) and the awareness articles.
 */
package school;

import static school.SchoolServer.find;
import static school.SchoolServer.status;
import static school.SchoolServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Notices {

    static final int PAGE_SIZE = 4;

    static void register(SchoolServer server) {
        server.on("NoticeBoardCategories", request -> categories(server, request));
        server.on("NoticeDetails", request -> notice(server, request));
        server.on("DigitalResources", request -> folder(server, request));
        server.on("DigitalResourceDetails", request -> resource(server, request));
        server.on("Articles", request -> articles(server));
    }

    static boolean matching(String text, JsonObject request) {
        return text.toLowerCase(Locale.ROOT).contains(text(request, "SearchText").toLowerCase(Locale.ROOT));
    }

    static JsonObject categories(SchoolServer server, JsonObject request) {
        JsonArray categories = new JsonArray();
        for (JsonElement category : server.list("notices")) {
            if (matching(text(category.getAsJsonObject(), "Category"), request)) {
                categories.add(category);
            }
        }
        JsonObject answer = status(1, "success");
        answer.addProperty("HeadLabel", "Notice Board");
        answer.add("Categories", categories);
        return answer;
    }

    static JsonObject notice(SchoolServer server, JsonObject request) {
        for (JsonElement category : server.list("notices")) {
            JsonObject notice = find(category.getAsJsonObject().getAsJsonArray("Items"), "Id", text(request, "item_id"));
            if (notice != null) {
                JsonObject answer = status(1, "success");
                answer.add("item", notice);
                return answer;
            }
        }
        return status(0, "Notice not found.");
    }

    /**
     * A page of the folder's items, then its sub-folders, whose title or name has the search text.
     */
    static JsonObject folder(SchoolServer server, JsonObject request) {
        List<JsonObject> entries = new ArrayList<>();
        for (String list : new String[]{"resources", "folders"}) {
            for (JsonElement element : server.list(list)) {
                JsonObject entry = element.getAsJsonObject();
                String folder = text(entry, list.equals("resources") ? "CategoryId" : "ParentId");
                if (folder.equals(text(request, "CategoryId")) && matching(text(entry, list.equals("resources") ? "Title" : "Category"), request)) {
                    entries.add(entry);
                }
            }
        }
        int from = (request.get("PaginationNumber").getAsInt() - 1) * PAGE_SIZE;
        JsonArray items = new JsonArray();
        JsonArray folders = new JsonArray();
        for (JsonObject entry : entries.subList(Math.min(from, entries.size()), Math.min(from + PAGE_SIZE, entries.size()))) {
            (entry.has("Title") ? items : folders).add(entry);
        }
        JsonObject answer = status(1, "success");
        answer.add("CategoryItems", items);
        answer.add("Category", folders);
        return answer;
    }

    static JsonObject resource(SchoolServer server, JsonObject request) {
        JsonObject item = find(server.list("resources"), "Id", text(request, "item_id"));
        if (item == null) {
            return status(0, "Resource not found.");
        }
        JsonObject answer = status(1, "success");
        answer.add("Item", item);
        return answer;
    }

    static JsonObject articles(SchoolServer server) {
        JsonObject answer = status(1, "success");
        answer.add("Articles", server.list("articles"));
        return answer;
    }
}
