/*
 * Wraps one default Realm instance behind a lazily created singleton. It offers generic read,
 * insert-or-update and clear-table helpers, plus lookups by song, folder and genre id. Writes run
 * inside executeTransaction, so each one commits as a whole or rolls back on error. Queries return
 * live RealmResults tied to the Realm they came from, and that Realm is confined to the thread
 * that opened it, so the first call to with() fixes the thread for all later use.
 */
package com.bravora.musicbyte.query;

import android.content.Context;

import com.bravora.musicbyte.model.artist.artistbysong.ModelArtistBySong;
import com.bravora.musicbyte.model.categorybysong.ModelCategoryBySong;
import com.bravora.musicbyte.model.genre.genrebysong.ModelGenereBySong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.model.subplaylist.SubPlaylistId;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class DBQuery {

    /**
     * Created by the first with() call and reused after that.
     */
    private static DBQuery dbQuery;
    private Realm realm;

    private DBQuery() {
        realm = Realm.getDefaultInstance();
    }

    public static DBQuery with(Context context) {
        if (dbQuery == null) {
            dbQuery = new DBQuery();
        }
        return dbQuery;
    }

    public <E extends RealmModel> RealmResults<E> realmList(Class<E> clazz) {
        return realm.where(clazz).findAll();
    }

    /**
     * insertOrUpdate replaces a stored row that has the same primary key; otherwise it adds a new
     * row.
     */
    public void realmInsert(RealmModel object) {
        realm.executeTransaction(r -> r.insertOrUpdate(object));
    }

    public void realmInsertList(List<? extends RealmModel> objects) {
        realm.executeTransaction(r -> r.insertOrUpdate(objects));
    }

    /**
     * Removes every stored object of the given class in one transaction.
     */
    public void RealmDeleteTable(Class<? extends RealmModel> clazz) {
        realm.executeTransaction(r -> r.delete(clazz));
    }

    public RealmResults<MusicFavourite> checkFavourite(String songId) {
        return realm.where(MusicFavourite.class).equalTo("id", songId).findAll();
    }

    /**
     * The query runs inside the transaction, so the rows it finds are deleted in the same write.
     * An unknown id matches nothing and deletes nothing.
     */
    public void deleteFavouriteById(String songId) {
        realm.executeTransaction(r -> checkFavourite(songId).deleteAllFromRealm());
    }

    public RealmResults<SubPlaylistId> checkFolderId(String folderId) {
        return realm.where(SubPlaylistId.class).equalTo("folderid", folderId).findAll();
    }

    public RealmResults<ModelGenereBySong> checkGenreId(String genreId) {
        return realm.where(ModelGenereBySong.class).equalTo("genreid", genreId).findAll();
    }

    // ModelArtistBySong has no artist id: the caller keeps the rows whose file exists
    public RealmResults<ModelArtistBySong> checkArtistId(String artistId) {
        return realmList(ModelArtistBySong.class);
    }

    // ModelCategoryBySong has no category id: the caller keeps the rows whose file exists
    public RealmResults<ModelCategoryBySong> checkCategoryId(String categoryId) {
        return realmList(ModelCategoryBySong.class);
    }
}
