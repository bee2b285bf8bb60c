/*
 * Wraps a greenDAO DAO keyed by Long with reactive read, insert and delete calls. Subclasses
 * supply dao and may override the remove hooks. Every removal path runs them only when askServer
 * is true. The fire-and-forget methods print errors to the stack trace, except removeAll, which
 * drops them silently.
 */
package com.fensaro.hearwho.model.database.greenDao

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.Property

/**
 * Wraps a greenDAO DAO keyed by Long. The fire-and-forget methods subscribe on the io scheduler
 * themselves. The methods that return Single, Maybe or Completable do nothing until subscribed, and
 * then run on the caller's scheduler.
 */
abstract class BaseDaoRXWrapper<T, DAO : AbstractDao<T, Long>> {

    abstract var dao: DAO

    /**
     * Completes empty when no row has this id.
     */
    fun getById(id: Long): Maybe<T> {
        return Maybe.fromCallable {
            dao.loadByRowId(id)
        }

    }

    /**
     * Returns ascending ordered entities by given properties
     */
    fun getOrderedList(vararg property: Property): Single<List<T>> {
        // defer makes the query run at subscription time; Single.just alone would query
        // immediately on the calling thread.
        return Single.defer {
            Single.just(
                dao.queryBuilder().orderAsc(*property).list()
            )
        }
    }

    fun insert(t: T) {
        // insertOrReplace overwrites any row with the same key, and the returned row id is
        // discarded.
        Single.fromCallable { dao.insertOrReplace(t) }
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    /**
     * Emits the row id from insertOrReplace, on whatever scheduler the subscriber uses.
     */
    fun insertAsSingle(t: T): Single<Long> {
        return Single.fromCallable { dao.insertOrReplace(t) }
    }

    fun remove(t: T, askServer: Boolean) {
        Single.just(t)
            .map {
                // The lambda's value is ignored and the captured t is passed to removeItem, so the
                // hooks run on an io thread.
                removeItem(t, askServer)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    fun removeAll() {
        // Both callbacks are empty, so a failed deleteAll leaves no trace.
        Single.fromCallable { dao.deleteAll() }
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, {
            })
    }

    fun removeAsCompletable(t: T, askServer: Boolean): Completable {
        // toCompletable drops the Unit result but still passes errors from removeItem or the hooks
        // to the subscriber.
        return Single.fromCallable { removeItem(t, askServer) }.toCompletable()
    }

    open fun removeById(id: Long, askServer: Boolean = true) {
        Single.just(id)
            .map {
                // The row is loaded only when askServer is true, so onItemRemove sees it before
                // deletion. onItemRemoved is never called on this path.
                var item: T? = null
                if (askServer) {
                    item = dao.loadByRowId(id)
                    onItemRemove(item)
                }
                // Deletes by the emitted id whether or not the hook ran.
                dao.deleteByKey(it)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    open fun removeByIdAsCompletable(id: Long, askServer: Boolean = true): Completable {
        // ignoreElements turns the mapped result into a Completable, and nothing runs until it is
        // subscribed.
        return Observable.just(id)
            .map {
                var item: T? = null
                if (askServer) {
                    item = dao.loadByRowId(id)
                    onItemRemove(item)
                }
                dao.deleteByKey(it)
            }
            .ignoreElements()
    }

    /**
     * Both hooks are no-ops by default, so subclasses override only the one they need.
     */
    open fun onItemRemove(t: T) {}
    open fun onItemRemoved(t: T) {}

    /**
     * Order matters: onItemRemove runs before the delete and onItemRemoved after it. Both hooks
     * are skipped when askServer is false.
     */
    open fun removeItem(t: T, askServer: Boolean = true) {
        if (askServer) {
            onItemRemove(t)
        }
        dao.deleteInTx(t)
        if (askServer) {
            onItemRemoved(t)
        }
    }

    open fun onItemsRemove(t: List<T>) {}
    open fun onItemsRemoved(t: List<T>) {}

    /**
     * The list overload uses the plural hooks and deletes all items through one deleteInTx call.
     */
    open fun removeItem(t: List<T>, askServer: Boolean = true) {
        if (askServer) {
            onItemsRemove(t)
        }
        dao.deleteInTx(t)
        if (askServer) {
            onItemsRemoved(t)
        }
    }

    open fun remove(t: List<T>, askServer: Boolean = true) {
        Single.fromCallable { removeItem(t, askServer) }
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }


}
