/*
 * Room-backed implementation of NotificationDao over the notifications table. insert runs the
 * prepared insert adapter inside one transaction. findByAccountNumbers builds an IN query with one
 * placeholder per account number, binds them in order, and maps each cursor row back to a
 * Notification. The constructor sets up the insert statement text and its binding once per DAO
 * instance.
 */
package app.notifications;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import app.db.DeleteOrUpdateAdapter;
import app.db.InsertAdapter;
import app.db.QueryStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  private final InsertAdapter<Notification> __insertionAdapterOfNotification;

  public NotificationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new InsertAdapter<Notification>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved Notification gets a row id from
        // the database instead of being stored as 0. OR ABORT makes a constraint conflict fail the
        // statement.
        return "INSERT OR ABORT INTO `notifications` (`mId`,`title`,`message`,`account_number`,`received`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final Notification entity) {
        // Positions follow the column list: 1 id, 2 title, 3 message, 4 account number, 5
        // received. Null strings are bound as SQL NULL explicitly.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccountNumber());
        }
        statement.bindLong(5, entity.getReceived());
      }
    };
    new DeleteOrUpdateAdapter<Notification>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `notifications` WHERE `mId` = ?";
      }
    };
  }

  // No type converters are needed because every bound column is an int, long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Notification... users) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception from any row rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Notification> findByAccountNumbers(final String[] accountNumbers) {
    // Example: three account numbers build "... IN (?,?,?) ORDER BY received DESC LIMIT 1000",
    // with arguments bound at positions 1 to 3. The array must not be null, since its length is
    // read.
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM notifications WHERE account_number IN (");
    final int _inputSize = accountNumbers.length;
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Newest notifications first, capped at 1000 rows.
    _stringBuilder.append(") ORDER BY received DESC LIMIT 1000");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final QueryStatement _statement = QueryStatement.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : accountNumbers) {
      // A null entry binds SQL NULL, which never matches under IN, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, throwing if a column is missing, and then
      // reused for every row.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAccountNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
      final int _cursorIndexOfReceived = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "received");
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item_1;
        _item_1 = new Notification();
        // NULL string columns stay null on the entity, and received overwrites the default time
        // set in the Notification constructor.
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.setTitle(null);
        } else {
          _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item_1.setMessage(null);
        } else {
          _item_1.setMessage(_cursor.getString(_cursorIndexOfMessage));
        }
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _item_1.setAccountNumber(null);
        } else {
          _item_1.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
        }
        _item_1.setReceived(_cursor.getLong(_cursorIndexOfReceived));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the acquired statement are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
