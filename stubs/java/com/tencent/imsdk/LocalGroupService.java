package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent's IM cloud (the served imsdk needs the Android-native libImSDK.so and Tencent's
 * servers): an in-process group service behind the com.tencent.imsdk stand-ins. This process is one IM
 * user, SELF. A group is made by its first join, and that member owns it. Text messages and the member
 * count tips of joins and quits reach every listener added with TIMManager.addMessageListener.
 */
public final class LocalGroupService {
    public static final String SELF = "self";
    public static final int ERR_NO_GROUP = 1, ERR_NOT_MEMBER = 2, ERR_ALREADY_MEMBER = 3, ERR_MUTED = 4;
    private static final String[] ERRORS = {"", "no such group", "not a group member", "already a group member", "muted"};

    public static class Member {
        public TIMGroupMemberRoleType role = TIMGroupMemberRoleType.Normal;
        /** Muted until this time (ms), 0 when not muted. */
        public long silenceUntil;
    }

    public static class Group {
        public final Map<String, Member> members = new LinkedHashMap<>();
        public boolean silenceAll;
    }

    private static final Map<String, Group> groups = new HashMap<>();
    static final Set<TIMMessageListener> listeners = new LinkedHashSet<>();

    public static Group group(String groupId) {
        return groups.get(groupId);
    }

    public static int join(String groupId) {
        Group g = groups.get(groupId);
        Member m = new Member();
        if (g == null) {
            groups.put(groupId, g = new Group());
            m.role = TIMGroupMemberRoleType.Owner;
        }
        if (g.members.containsKey(SELF)) return ERR_ALREADY_MEMBER;
        g.members.put(SELF, m);
        tips(g);
        return 0;
    }

    public static int quit(String groupId) {
        Group g = groups.get(groupId);
        if (g == null) return ERR_NO_GROUP;
        if (g.members.remove(SELF) == null) return ERR_NOT_MEMBER;
        tips(g);
        return 0;
    }

    public static int delete(String groupId) {
        return groups.remove(groupId) == null ? ERR_NO_GROUP : 0;
    }

    /** role and silenceSeconds are left as they are when null; 0 seconds lifts a mute. */
    public static int modifyMember(String groupId, String member, TIMGroupMemberRoleType role, Long silenceSeconds) {
        Group g = groups.get(groupId);
        if (g == null) return ERR_NO_GROUP;
        Member m = g.members.get(member);
        if (m == null) return ERR_NOT_MEMBER;
        if (role != null) m.role = role;
        if (silenceSeconds != null) m.silenceUntil = silenceSeconds == 0 ? 0 : System.currentTimeMillis() + silenceSeconds * 1000;
        return 0;
    }

    public static int silenceAll(String groupId, boolean silence) {
        Group g = groups.get(groupId);
        if (g == null) return ERR_NO_GROUP;
        g.silenceAll = silence;
        return 0;
    }

    /** A muted member, or a plain member while all are muted, cannot send. */
    static int send(String groupId, TIMMessage msg) {
        Group g = groups.get(groupId);
        if (g == null) return ERR_NO_GROUP;
        Member m = g.members.get(SELF);
        if (m == null) return ERR_NOT_MEMBER;
        if (m.silenceUntil > System.currentTimeMillis() || g.silenceAll && m.role == TIMGroupMemberRoleType.Normal) return ERR_MUTED;
        msg.sender = SELF;
        deliver(msg);
        return 0;
    }

    private static void tips(Group g) {
        TIMMessage msg = new TIMMessage();
        msg.addElem(new TIMGroupTipsElem(g.members.size()));
        deliver(msg);
    }

    private static void deliver(TIMMessage msg) {
        for (TIMMessageListener l : new ArrayList<>(listeners)) l.onNewMessages(Collections.singletonList(msg));
    }

    public static String describe(int code) {
        return ERRORS[code];
    }

    public static void report(TIMCallBack cb, int code) {
        if (code == 0) cb.onSuccess();
        else cb.onError(code, describe(code));
    }
}
