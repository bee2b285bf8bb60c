package app.base

/**
 * A screen (activity or fragment) that view models may ask to show dialogs, through the
 * showDialogRes and showDialogText extensions.
 */
interface BaseView
