/*
 * Answers whether the share screen shares the score rather than the app.
 */
package app.di.dao

interface ShareScoreSource {
    fun isShareScore(): Boolean
}
