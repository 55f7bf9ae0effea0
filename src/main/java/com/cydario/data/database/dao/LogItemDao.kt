/*
 * Abstract log-item DAO whose getAllLogs trims old entries before reading them back in fixed
 * pages.
 */
package com.cydario.data.database.dao

import com.cydario.data.database.entities.LogItem

abstract class LogItemDao : BaseDao<LogItem>() {

    abstract fun deleteOldLogs(numRetainedLogs: Int = maxRetainedLogs)

    abstract fun getNumLogs(): Int

    abstract fun getAllLogsByPage(limit: Int, offset: Int): List<LogItem>

    open fun getAllLogs(): List<LogItem> {
        deleteOldLogs()
        // Offsets run from 0 to the count in steps of 100, so 250 logs query offsets 0, 100 and
        // 200, and zero logs makes one empty query.
        return (0..getNumLogs() step pageSize).flatMap { getAllLogsByPage(pageSize, it) }
    }

    companion object {
        const val maxRetainedLogs = 5000
        const val pageSize = 100
    }
}
