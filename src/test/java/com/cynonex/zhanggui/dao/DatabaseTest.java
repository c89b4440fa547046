/*
 * Works on the application database after InitDao has created its schema, using ServerDao,
 * MessageDao and ShutcutDao the way the screens do. The tests cover saving and finding the last
 * server, the highest message id and unread counts, listing messages with no sign filter, and the
 * seeded shortcut menus with each server's choices. Every DAO is closed at the end of its test.
 */
package com.cynonex.zhanggui.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.bean.UserShutcut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The schema InitDao creates, written and read through the DAOs as the app uses them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Context app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        // Constructing InitDao creates the tables and seed rows; it is closed at once because only
        // that side effect is needed.
        new InitDao(app).close();
    }

    @Test
    public void savedServerIsFoundAsLastServer() {
        Server server = new Server();
        server.setServerIP("10.0.0.5");
        server.setServerPort("8080");
        server.setUserID("7");
        server.setRememberPsw(true);
        ServerDao dao = new ServerDao(app);
        // Existing servers are removed first, so the one added is certainly the last.
        dao.deleteAllServer();
        dao.addServer(server, 2);
        // IsTestUser is never written: the reads filter on its default 0
        Server last = dao.selecLastServer();
        assertNotNull(last);
        assertEquals("10.0.0.5", last.getServerIP());
        assertTrue(last.isRememberPsw());
        assertTrue(dao.isExistServer("10.0.0.5", "8080"));
        dao.close();
    }

    @Test
    public void highestMessageIdIsNumericAndClosingOneDaoLeavesOthersWorking() {
        MessageDao reader = new MessageDao(app);
        // Two DAOs share one database, and closing the writer must not close what the reader still
        // uses.
        MessageDao writer = new MessageDao(app);
        assertTrue(writer.addListMessages(Arrays.asList(message("9"), message("11"), message("10"))));
        writer.close();
        // Ids 9, 11 and 10 compared as text would make 9 the highest, so expecting 11 shows the
        // maximum is taken numerically.
        assertEquals(11, reader.getDBMaxMessageID("7", "10.0.0.5", "8080"));
        // All three messages are unread, with type 2 and this server and user, so the count is 3.
        assertEquals(3, reader.getUnReadMessageCount("10.0.0.5", "8080", "7", "2"));
        // The stored maximum set here is read back unchanged by getMaxMessageID.
        reader.setMaxMessageID("7", "10.0.0.5", "8080", 11);
        assertEquals(11, reader.getMaxMessageID("7", "10.0.0.5", "8080"));
        reader.close();
    }

    @Test
    public void noSignListsMessagesOfBothSigns() {
        NewShortMessage approval = message("12");
        approval.setPushMessageSign("0");
        MessageDao dao = new MessageDao(app);
        assertTrue(dao.addListMessages(Arrays.asList(message("13"), approval)));
        // A null sign applies no filter, so both the sign-1 and the sign-0 messages come back.
        assertEquals(2, dao.selectMessages(null, "7", "10.0.0.5", "8080", null, 0).size());
        dao.close();
    }

    @Test
    public void seededShortcutsAndUserChoices() {
        ShutcutDao dao = new ShutcutDao(app);
        // Menus are seeded in groups, with group 1 holding ids 100 to 103 and group 0 holding 200
        // to 205, returned in that order.
        assertEquals(Arrays.asList("100", "101", "102", "103"), ids(dao.selectShutcutMenus(1)));
        assertEquals(Arrays.asList("200", "201", "202", "203", "204", "205"), ids(dao.selectShutcutMenus(0)));
        // updateInfo sets a shortcut's detail by its name, and the group 1 read at the end returns
        // that detail.
        assertTrue(dao.updateInfo("WineReport", "1198"));

        List<UserShutcut> chosen = new ArrayList<UserShutcut>();
        for (String id : new String[] {"101", "203"}) {
            UserShutcut s = new UserShutcut();
            s.setIp("10.0.0.5");
            s.setPort("8080");
            s.setID(id);
            chosen.add(s);
        }
        // Only ID, IP and port are set on the choices; the name is filled from the seeded menu
        // when read back.
        assertTrue(dao.addListShutcut(chosen));
        List<UserShutcut> analyses = dao.selectUserSelectedShutcut("10.0.0.5", "8080", 0);
        // Only the chosen id from group 0 comes back, so the read filters by group as well as by
        // server.
        assertEquals(Arrays.asList("203"), ids(analyses));
        assertEquals("OpenRoomAnalysis", analyses.get(0).getName());
        assertEquals("1198", dao.selectUserSelectedShutcut("10.0.0.5", "8080", 1).get(0).getDetail());
        dao.close();
    }

    private static NewShortMessage message(String id) {
        NewShortMessage m = new NewShortMessage();
        m.setPushMessageID(id);
        m.setPushMessageSign("1");
        m.setPushMessageTypeId("2");
        // The last seconds digit is taken from the id's first character, so ids 10 and 11 share a
        // time while 9 has its own.
        m.setPushMessageDateTime("2014-12-01 22:57:3" + id.charAt(0));
        m.setServerIP("10.0.0.5");
        m.setServerPort("8080");
        m.setUserID("7");
        m.setIsRead(0);
        return m;
    }

    private static List<String> ids(List<UserShutcut> list) {
        List<String> ids = new ArrayList<String>();
        for (UserShutcut s : list) {
            ids.add(s.getID());
        }
        return ids;
    }
}
