/*
 * Reads DinTest records through the greenDAO DAO taken from the shared database controller. Each
 * query is wrapped in Single.fromCallable, so it runs only on subscription, on whatever scheduler
 * the subscriber chooses. In legacy mode, getSavedItems returns generated sample records instead
 * of querying. The other readers always filter and sort on the sync and saved flags and the test
 * date.
 */
package com.fensaro.hearwho.model.database

import android.content.Context
import app.config.AppConfig
import com.fensaro.hearwho.model.database.greenDao.BaseDaoRXWrapper
import io.reactivex.Single

class DinTestDaoWrapper(var context: Context) : BaseDaoRXWrapper<DinTest, DinTestDao>() {

    /**
     * Resolved once, when the wrapper is constructed.
     */
    override var dao : DinTestDao = SingletonDBController.getDBInstance(context).daoSession.dinTestDao

    fun getSavedItems():Single<List<DinTest>>{
        return Single.fromCallable {
            if (AppConfig.isLegacyMode()){
                val legacyScores = ArrayList<DinTest>()
                // Builds ten records for i = 1..10. The score is 10*i, and a record counts as
                // saved when i is odd. Its date is the current time rounded down to the hour,
                // minus i days. Example: i=3 gives score 30, saved, dated three days before the
                // current hour.
                var i = 1
                while (i<11){
                    val legacyScore = DinTest()
                    legacyScore.score = 10 * i
                    legacyScore.isSavedByUser = i % 2 ==1
                    val timeStampInMillis = System.currentTimeMillis()
                    legacyScore.testDateInMs = (timeStampInMillis - (timeStampInMillis % (3600 * 1000))) - (
                            i * (1000 * (60 * (60 * 24)))
                            )
                    legacyScores.add(legacyScore)
                    i++
                }
                legacyScores
            }else{
                var query = dao.queryBuilder()
                if (!AppConfig.isCrashReportEnabled()){ // If crashlytics is not enabled then we don't show unsaved results
                    query = query.where(DinTestDao.Properties.IsSavedByUser.eq(true))
                }

                // Newest test first.
                query.orderDesc(DinTestDao.Properties.TestDateInMs).build().list()
            }
        }
    }

    /**
     * Returns records with both SyncedNetwork and SyncedButFailed false, newest first.
     */
    fun getUnSyncedItems():Single<List<DinTest>>{
        return Single.fromCallable {
            dao.queryBuilder()
                .where(DinTestDao.Properties.SyncedNetwork.eq(false))
                .where(DinTestDao.Properties.SyncedButFailed.eq(false))
                .orderDesc(DinTestDao.Properties.TestDateInMs).build().list()
        }
    }


    /**
     * Returns the most recent user-saved record, or null if there is none; it loads the full saved
     * list before taking the first entry.
     */
    fun getLastSavedItem():Single<DinTest?>{
        return Single.fromCallable {
            dao.queryBuilder()
                .where(DinTestDao.Properties.IsSavedByUser.eq(true))
                .orderDesc(DinTestDao.Properties.TestDateInMs).build().list().firstOrNull()
        }
    }

    /**
     * Returns the most recent record of any kind, or null when the table is empty.
     */
    fun getLastItem():Single<DinTest?>{
        return Single.fromCallable {
            dao.queryBuilder()
                .orderDesc(DinTestDao.Properties.TestDateInMs).build().list().firstOrNull()
        }
    }
}
