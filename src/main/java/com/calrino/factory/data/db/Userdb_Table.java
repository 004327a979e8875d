/*
 * Maps Userdb objects to and from the SQLite table Userdb as DBFlow's ModelAdapter. One Property
 * per column names that column for queries. The insert, update and delete SQL strings fix a column
 * order that every bind method follows: phone, face, userName, sex, friendMe, friend, myFriend,
 * goodsComment, goldbean. Rows are identified only by phone, which the key clause, the delete
 * statement and the update WHERE all use. loadFromCursor fills an existing Userdb by column name,
 * not by position.
 */
package com.calrino.factory.data.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Userdb_Table extends ModelAdapter<Userdb> {
  /**
   * Column handles for typed queries; their names must match the backticked names in the SQL
   * strings below.
   */
  public static final Property<String> phone = new Property<String>(Userdb.class, "phone");

  public static final Property<String> face = new Property<String>(Userdb.class, "face");

  public static final Property<String> userName = new Property<String>(Userdb.class, "userName");

  public static final Property<Integer> sex = new Property<Integer>(Userdb.class, "sex");

  public static final Property<Integer> friendMe = new Property<Integer>(Userdb.class, "friendMe");

  public static final Property<Integer> friend = new Property<Integer>(Userdb.class, "friend");

  public static final Property<Integer> myFriend = new Property<Integer>(Userdb.class, "myFriend");

  public static final Property<Integer> goodsComment = new Property<Integer>(Userdb.class, "goodsComment");

  public static final Property<Float> goldbean = new Property<Float>(Userdb.class, "goldbean");

  /**
   * Same order as the INSERT column list.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {phone, face, userName, sex, friendMe, friend, myFriend, goodsComment, goldbean};

  public Userdb_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Userdb> getModelClass() {
    return Userdb.class;
  }

  @Override
  public final Userdb newInstance() {
    return new Userdb();
  }

  /**
   * Normalises the name with quoteIfNeeded, so both phone and `phone` map to the same Property; a
   * misspelt name or another table's column throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`phone`":{
        return phone;
      }
      case "`face`":{
        return face;
      }
      case "`userName`":{
        return userName;
      }
      case "`sex`":{
        return sex;
      }
      case "`friendMe`":{
        return friendMe;
      }
      case "`friend`":{
        return friend;
      }
      case "`myFriend`":{
        return myFriend;
      }
      case "`goodsComment`":{
        return goodsComment;
      }
      case "`goldbean`":{
        return goldbean;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by the backticked column names; sex and the counters go in as ints,
   * goldbean as a float.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Userdb model) {
    values.put("`phone`", model.getPhone());
    values.put("`face`", model.getFace());
    values.put("`userName`", model.getUserName());
    values.put("`sex`", model.getSex());
    values.put("`friendMe`", model.getFriendMe());
    values.put("`friend`", model.getFriend());
    values.put("`myFriend`", model.getMyFriend());
    values.put("`goodsComment`", model.getGoodsComment());
    values.put("`goldbean`", model.getGoldbean());
  }

  /**
   * Binds the nine columns to positions start+1 to start+9 in INSERT order; with start 0, phone
   * goes to slot 1 and goldbean to slot 9. The offset places these values after any parameters
   * bound before them.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Userdb model,
      int start) {
    // bindStringOrNull binds SQL NULL for a null value, so a null phone becomes a NULL key.
    sqLiteStatement.bindStringOrNull(1 + start, model.getPhone());
    sqLiteStatement.bindStringOrNull(2 + start, model.getFace());
    sqLiteStatement.bindStringOrNull(3 + start, model.getUserName());
    sqLiteStatement.bindLong(4 + start, model.getSex());
    sqLiteStatement.bindLong(5 + start, model.getFriendMe());
    sqLiteStatement.bindLong(6 + start, model.getFriend());
    sqLiteStatement.bindLong(7 + start, model.getMyFriend());
    sqLiteStatement.bindLong(8 + start, model.getGoodsComment());
    sqLiteStatement.bindDouble(9 + start, model.getGoldbean());
  }

  /**
   * Slots 1 to 9 fill the SET list and slot 10 the WHERE phone; both take the model's current
   * phone, so the statement only matches a row whose key already equals it.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Userdb model) {
    sqLiteStatement.bindStringOrNull(1, model.getPhone());
    sqLiteStatement.bindStringOrNull(2, model.getFace());
    sqLiteStatement.bindStringOrNull(3, model.getUserName());
    sqLiteStatement.bindLong(4, model.getSex());
    sqLiteStatement.bindLong(5, model.getFriendMe());
    sqLiteStatement.bindLong(6, model.getFriend());
    sqLiteStatement.bindLong(7, model.getMyFriend());
    sqLiteStatement.bindLong(8, model.getGoodsComment());
    sqLiteStatement.bindDouble(9, model.getGoldbean());
    sqLiteStatement.bindStringOrNull(10, model.getPhone());
  }

  /**
   * Binds only the key, matching the single placeholder in the DELETE query.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Userdb model) {
    sqLiteStatement.bindStringOrNull(1, model.getPhone());
  }

  /**
   * Reads each column by name, so the column order in the cursor does not matter; the OrDefault
   * getters give a default value instead of failing when a column is absent.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Userdb model) {
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setFace(cursor.getStringOrDefault("face"));
    model.setUserName(cursor.getStringOrDefault("userName"));
    model.setSex(cursor.getIntOrDefault("sex"));
    model.setFriendMe(cursor.getIntOrDefault("friendMe"));
    model.setFriend(cursor.getIntOrDefault("friend"));
    model.setMyFriend(cursor.getIntOrDefault("myFriend"));
    model.setGoodsComment(cursor.getIntOrDefault("goodsComment"));
    model.setGoldbean(cursor.getFloatOrDefault("goldbean"));
  }

  /**
   * Counts the rows matching the phone clause and reports whether any exist.
   */
  @Override
  public final boolean exists(Userdb model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Userdb.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The only key condition, phone equal to the model's phone, used by exists.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Userdb model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(phone.eq(model.getPhone()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Userdb`(`phone`,`face`,`userName`,`sex`,`friendMe`,`friend`,`myFriend`,`goodsComment`,`goldbean`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS makes a repeat call leave an existing table untouched; the column types follow
   * the Java fields: TEXT for strings, INTEGER for ints and REAL for the float.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Userdb`(`phone` TEXT, `face` TEXT, `userName` TEXT, `sex` INTEGER, `friendMe` INTEGER, `friend` INTEGER, `myFriend` INTEGER, `goodsComment` INTEGER, `goldbean` REAL, PRIMARY KEY(`phone`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Userdb` WHERE `phone`=?";
  }

  @Override
  public final String getTableName() {
    return "`Userdb`";
  }

  /**
   * Ten placeholders, the nine SET values then the WHERE key, in the order bindToUpdateStatement
   * binds them.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Userdb` SET `phone`=?,`face`=?,`userName`=?,`sex`=?,`friendMe`=?,`friend`=?,`myFriend`=?,`goodsComment`=?,`goldbean`=? WHERE `phone`=?";
  }
}
