/*
 * Room-backed implementation of UsernameDao over the usernames table. insert writes a batch of
 * Username rows inside one transaction. findByUserName runs a one-row query and maps the row back
 * to a Username, or returns null when nothing matches.
 */
package app.notifications;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import app.db.InsertAdapter;
import app.db.QueryStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsernameDaoImpl implements UsernameDao {
  private final RoomDatabase __db;

  private final InsertAdapter<Username> __insertionAdapterOfUsername;

  public UsernameDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsername = new InsertAdapter<Username>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, letting the database assign the row id for a new
        // Username.
        return "INSERT OR ABORT INTO `usernames` (`mId`,`user_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final Username entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserName());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Username... username) {
    __db.assertNotSuspendingTransaction();
    // The batch commits only if every insert succeeds; otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsername.insert(username);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Username findByUserName(final String userName) {
    final String _sql = "SELECT * FROM usernames WHERE user_name = ? LIMIT 1";
    final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and user_name = NULL is never true, so the lookup returns null.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final Username _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        // The name goes through the constructor and the id is set afterwards, because Username
        // takes no id in its constructor.
        _result = new Username(_tmpUserName);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are released on every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }
}
