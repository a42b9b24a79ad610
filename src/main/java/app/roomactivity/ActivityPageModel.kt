/*
 * Holds the web address of one page that the pager adapter loads.
 */
package app.roomactivity

class ActivityPageModel(var weburl: String)
