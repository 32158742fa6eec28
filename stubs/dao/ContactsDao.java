// Stand-in for the commons library's contacts DAO (dao.ContactsDao); ContactsDatabase_Impl names only its class.
package dao;

import androidx.room.Dao;

@Dao
public interface ContactsDao {
}
