/*
 * The stand-in shop server's credit group (增信群) endpoints (see ShopServer): my group and its
 * members, creating a group, invite codes, and the owner's review of join requests. Rows in
 * group.json: groups, groupMembers (isOwner 1 = 群主), groupJoins (status 0 待审核, 1 同意, 2 拒绝)
 * and inviteCodes, the table the registration's invite code check reads.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Random;

class GroupRoutes {

    private static final Random RANDOM = new Random();

    static void register(ShopServer server) {
        State state = server.state;

        // 我所在的群（群主或成员）；没有群时 data 为空
        server.route("shopShare/obtainBlockMember", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            JsonObject group = groupOf(state, user.get("id").getAsInt());
            return ShopServer.ok(group == null ? null : view(state, group));
        });

        server.route("shopShare/addFlock", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            int userId = user.get("id").getAsInt();
            if (groupOf(state, userId) != null) {
                return ShopServer.fail("101001", "当前只可有一个增信群");
            }
            String name = r.param("flockName");
            if (name == null || name.isEmpty()) {
                return ShopServer.fail("101002", "群名称不能为空");
            }
            JsonObject group = new JsonObject();
            group.addProperty("ownerId", userId);
            group.addProperty("flockName", name);
            group.addProperty("notice", r.param("notice"));
            group.addProperty("remark", r.param("remark"));
            group.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            state.insert("groups", group);
            group.addProperty("flockNo", String.format("ZX%06d", group.get("id").getAsInt()));
            JsonObject owner = new JsonObject();
            owner.addProperty("flockId", group.get("id").getAsInt());
            owner.addProperty("userId", userId);
            owner.addProperty("isOwner", 1);
            state.insert("groupMembers", owner);
            return ShopServer.ok(view(state, group));
        });

        // 群主生成邀请码，附带赠送的发行权额度
        server.route("shopShare/generateInvicateCode", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            int userId = user.get("id").getAsInt();
            JsonObject group = state.row("groups", g -> g.get("ownerId").getAsInt() == userId);
            if (group == null) {
                return ShopServer.fail("101003", "请先创建增信群");
            }
            int giveAmount = r.intParam("giveAmount", 0);
            if (giveAmount <= 0) {
                return ShopServer.fail("101004", "请输入赠送发行权额度");
            }
            String code;
            do {
                code = String.format("ZX%04d", RANDOM.nextInt(10000));
            } while (invite(state, code) != null);
            JsonObject invite = new JsonObject();
            invite.addProperty("userId", userId);
            invite.addProperty("flockId", group.get("id").getAsInt());
            invite.addProperty("inviteCode", code);
            invite.addProperty("giveAmount", giveAmount);
            state.insert("inviteCodes", invite);
            JsonObject data = new JsonObject();
            data.addProperty("inviteCode", code);
            data.addProperty("giveAmount", giveAmount);
            return ShopServer.ok(data);
        });

        // 我的群里待审核的加入申请
        server.route("shopShare/obtainAduitList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            int userId = user.get("id").getAsInt();
            JsonArray members = new JsonArray();
            for (JsonObject join : state.rows("groupJoins", j -> j.get("status").getAsInt() == 0)) {
                JsonObject group = state.byId("groups", join.get("flockId").getAsInt());
                if (group.get("ownerId").getAsInt() != userId) {
                    continue;
                }
                JsonObject applicant = state.byId("users", join.get("userId").getAsInt());
                JsonObject member = new JsonObject();
                member.addProperty("userId", applicant.get("id").getAsInt());
                member.addProperty("userName", applicant.get("userName").getAsString());
                member.addProperty("phone", applicant.get("phone").getAsString());
                member.addProperty("inviteCode", join.get("inviteCode").getAsString());
                members.add(member);
            }
            JsonObject data = new JsonObject();
            data.add("member", members);
            return ShopServer.ok(data);
        });

        // 审核：agree 1 同意（成为群成员），2 拒绝
        server.route("shopShare/aduitInvicate", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return relogin();
            }
            int userId = user.get("id").getAsInt();
            int applicant = r.intParam("invicateUserId", 0);
            int agree = r.intParam("agree", 0);
            JsonObject join = state.row("groupJoins", j -> j.get("status").getAsInt() == 0
                    && j.get("userId").getAsInt() == applicant
                    && j.get("inviteCode").getAsString().equals(r.param("inviteCode"))
                    && state.byId("groups", j.get("flockId").getAsInt()).get("ownerId").getAsInt() == userId);
            if (join == null) {
                return ShopServer.fail("101005", "该申请不存在或已处理");
            }
            if (agree != 1 && agree != 2) {
                return ShopServer.fail("101006", "审核结果不正确");
            }
            join.addProperty("status", agree);
            if (agree == 1) {
                JsonObject member = new JsonObject();
                member.addProperty("flockId", join.get("flockId").getAsInt());
                member.addProperty("userId", applicant);
                member.addProperty("isOwner", 0);
                state.insert("groupMembers", member);
            }
            return ShopServer.ok(null);
        });
    }

    /** The group the user owns or belongs to, or null. */
    static JsonObject groupOf(State state, int userId) {
        JsonObject member = state.row("groupMembers", m -> m.get("userId").getAsInt() == userId);
        return member == null ? null : state.byId("groups", member.get("flockId").getAsInt());
    }

    static JsonObject invite(State state, String inviteCode) {
        return state.row("inviteCodes", i -> i.get("inviteCode").getAsString().equalsIgnoreCase(inviteCode));
    }

    /** The group as MyShopGroupData.DataBean parses it. */
    private static JsonObject view(State state, JsonObject group) {
        int flockId = group.get("id").getAsInt();
        JsonArray members = new JsonArray();
        for (JsonObject row : state.rows("groupMembers", m -> m.get("flockId").getAsInt() == flockId)) {
            JsonObject user = state.byId("users", row.get("userId").getAsInt());
            JsonObject member = new JsonObject();
            member.addProperty("member", user.get("id").getAsInt());
            member.addProperty("memberName", user.get("userName").getAsString());
            member.add("memberFace", user.get("face"));
            member.addProperty("isOwner", row.get("isOwner").getAsInt());
            members.add(member);
        }
        JsonObject data = new JsonObject();
        data.addProperty("flockid", flockId);
        data.addProperty("flockNo", group.get("flockNo").getAsString());
        data.addProperty("flockName", group.get("flockName").getAsString());
        data.addProperty("createTime", group.get("createTime").getAsString());
        data.add("memberlistMap", members);
        return data;
    }

    private static JsonObject relogin() {
        return ShopServer.fail("000002", "请重新登录");
    }
}
