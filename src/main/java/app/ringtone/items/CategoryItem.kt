package app.ringtone.items

import app.ringtone.Category

/** A category row (artist, album or folder): its name and its song count; a tap opens its songs. */
class CategoryItem(val category: Category, val name: String, val count: String)
