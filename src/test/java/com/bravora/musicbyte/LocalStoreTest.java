/*
 * Tests DBQuery directly, with no activity: how inserts treat keyed rows and rows without a key,
 * clearing one table, and finding and deleting favourites by song id. Each test gets its store
 * through DBQuery.with(app).
 */
package com.bravora.musicbyte;

import com.bravora.musicbyte.model.MyPlayList.FolderList;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.query.DBQuery;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LocalStoreTest extends AppTestBase {

    private static MusicFavourite favourite(String key, String songId, String title) {
        // The URL comes from the song id; duration, artist and the other fields are fixed.
        return new MusicFavourite(key, songId, title, "http://x/" + songId + ".mp3", "3:00", "Nova Reed", 1, "");
    }

    @Test
    public void insertReplacesRowsWithTheSamePrimaryKeyAndAppendsRowsWithoutOne() {
        DBQuery db = DBQuery.with(app);
        db.realmInsert(favourite("f1", "1", "Neon Rain"));
        // Same key "f1": this replaces the first row, so two rows remain and the first holds the
        // edited title.
        db.realmInsert(favourite("f1", "1", "Neon Rain (edit)"));
        db.realmInsert(favourite("f2", "2", "Paper Hearts"));
        List<MusicFavourite> favourites = db.realmList(MusicFavourite.class);
        assertEquals(2, favourites.size());
        assertEquals("Neon Rain (edit)", favourites.get(0).getTitle());

        // Two identical FolderList rows are both kept, so inserts of this type append.
        db.realmInsertList(java.util.Arrays.asList(new FolderList("7", "Road trip"), new FolderList("7", "Road trip")));
        assertEquals(2, db.realmList(FolderList.class).size());
    }

    @Test
    public void deleteTableEmptiesOnlyThatTable() {
        DBQuery db = DBQuery.with(app);
        db.realmInsert(new FolderList("7", "Road trip"));
        db.realmInsert(favourite("f1", "1", "Neon Rain"));
        // Clears FolderList only; the favourite row must survive.
        db.RealmDeleteTable(FolderList.class);
        assertTrue(db.realmList(FolderList.class).isEmpty());
        assertEquals(1, db.realmList(MusicFavourite.class).size());
    }

    @Test
    public void favouritesAreFoundAndDeletedBySongId() {
        DBQuery db = DBQuery.with(app);
        db.realmInsert(favourite("f1", "1", "Neon Rain"));
        // Two favourites with different keys share song id "1", so the lookup returns both of
        // them.
        db.realmInsert(favourite("f2", "1", "Neon Rain"));
        db.realmInsert(favourite("f3", "2", "Paper Hearts"));
        assertEquals(2, db.checkFavourite("1").size());
        assertTrue(db.checkFavourite("9").isEmpty());

        // Removes every favourite with song id "1" and leaves the row for "2".
        db.deleteFavouriteById("1");
        assertTrue(db.checkFavourite("1").isEmpty());
        assertEquals("Paper Hearts", db.checkFavourite("2").get(0).getTitle());
    }
}
