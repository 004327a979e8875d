/*
 * Robolectric tests, run under the app's own Application class, of three factory-layer rules.
 * Staff permission codes must match as exact comma-separated entries, and code names are looked up
 * without regard to case. The login state that Account.login writes is read back by Account.load
 * and cleared by logout. A Userdb row saved twice is updated in place, found by phone and gone
 * after delete.
 */
package com.calrino.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrino.common.app.FuhuobaoApplication;
import com.calrino.factory.data.db.Userdb;
import com.calrino.factory.data.db.Userdb_Table;
import com.calrino.factory.model.Account;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The factory layer's own rules: staff permissions, the stored account and the user table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FuhuobaoApplication.class)
public class FactoryRulesTest {

    @Test
    public void staffPermissionsMatchExactCodes() {
        assertTrue(Factory.checkAuthori("A001,B001", "B001"));
        // A space after the comma makes " B001" a different entry, so the check fails; an empty
        // permission list matches nothing.
        assertFalse(Factory.checkAuthori("A001, B001", "B001"));
        assertFalse(Factory.checkAuthori("", "A001"));
        // Lowercase b001 is expected to name the same permission as B001; an unknown code gets a
        // fallback name instead of null.
        assertEquals("订单管理", Factory.checkNameByCode("b001"));
        assertEquals("未知权限", Factory.checkNameByCode("E001"));
    }

    @Test
    public void loginSurvivesRestartAndLogoutClearsIt() {
        Account.login("token-1", 1, "13800000001", false, null);
        // Reloading from the app context stands in for a restart, so the checks read persisted
        // values, not the ones just set.
        Account.load(Factory.app());
        assertTrue(Account.isIsLogin());
        assertEquals("13800000001", Account.getPhone());
        assertEquals("兑购券", Account.getOsPay());

        Account.logout(Factory.app());
        assertFalse(Account.isIsLogin());
        assertEquals("付货券", Account.getOsPay());
        // Logout is also expected to raise the changed flag.
        assertTrue(Account.isIsChanged());
    }

    @Test
    public void userRowIsStoredUpdatedAndDeleted() {
        Factory.setup();
        Userdb user = new Userdb();
        user.setPhone("13800000001");
        user.setUserName("张三");
        user.setGoldbean(1.5f);
        user.save();
        user.setUserName("张三丰");
        // The second save of the same object must update its row, so a single query by phone
        // returns the new name.
        user.save();

        Userdb read = SQLite.select().from(Userdb.class).where(Userdb_Table.phone.eq("13800000001")).querySingle();
        assertEquals("张三丰", read.getUserName());
        assertEquals(1.5f, read.getGoldbean(), 0);
        assertTrue(read.exists());

        read.delete();
        assertNull(SQLite.select().from(Userdb.class).where(Userdb_Table.phone.eq("13800000001")).querySingle());
    }
}
