package app.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.converters.Converters;
import app.entity.HistoryEntity;

/**
 * Inserts history rows. nullif(?, 0) sends an id of 0 as NULL, so SQLite assigns a new id; OR
 * REPLACE overwrites the row with the same id.
 */
public final class HistoryInsertAdapter extends EntityInsertAdapter<HistoryEntity> {

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `history` (`id`,`langCode1`,`langCode2`,`text1`,`text2`,`words`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, HistoryEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindText(2, entity.langCode1);
        statement.bindText(3, entity.langCode2);
        statement.bindText(4, entity.text1);
        statement.bindText(5, entity.text2);
        statement.bindText(6, Converters.fromWords(entity.words));
    }
}
