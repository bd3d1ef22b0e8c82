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
        // nullif(?, 0) sends an id of 0 as NULL rather than 0. OR ABORT makes a key conflict fail
        // the statement, which rolls back the enclosing insert transaction.
        return "INSERT OR ABORT INTO `notifications` (`mId`,`title`,`message`,`account_number`,`received`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final h1.f_2 statement,
          @NonNull final Notification entity) {
        statement.d0(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.L(2);
        } else {
          statement.z(2, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.L(3);
        } else {
          statement.z(3, entity.getMessage());
        }
        if (entity.getAccountNumber() == null) {
          statement.L(4);
        } else {
          statement.z(4, entity.getAccountNumber());
        }
        statement.d0(5, entity.getReceived());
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Notification... users) {
    __db.assertNotSuspendingTransaction();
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
    final StringBuilder _stringBuilder = g1.f_2.b();
    _stringBuilder.append("SELECT * FROM notifications WHERE account_number IN (");
    final int _inputSize = accountNumbers.length;
    g1.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY received DESC LIMIT 1000");
    final String _sql = _stringBuilder.toString();
    // Example: three account numbers give three arguments, bound at indexes 1, 2 and 3 in array
    // order.
    final int _argCount = 0 + _inputSize;
    final QueryStatement _statement = QueryStatement.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : accountNumbers) {
      // A null entry is bound as SQL NULL, which IN never matches, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = g1.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = g1.b_2.e(_cursor, "mId");
      final int _cursorIndexOfTitle = g1.b_2.e(_cursor, "title");
      final int _cursorIndexOfMessage = g1.b_2.e(_cursor, "message");
      final int _cursorIndexOfAccountNumber = g1.b_2.e(_cursor, "account_number");
      final int _cursorIndexOfReceived = g1.b_2.e(_cursor, "received");
      // The initial capacity is the row count, which the LIMIT caps at 1000.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item_1;
        _item_1 = new Notification();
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
      _cursor.close();
      _statement.release();
    }
  }
}
