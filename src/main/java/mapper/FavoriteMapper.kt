package mapper

import app.entity.FavoriteEntity
import model.TranslationSettings

/** The favourites row for a translation: new (id 0, so Room assigns one), not yet learnt. */
fun TranslationSettings.toEntry(): FavoriteEntity =
    FavoriteEntity(0, sourceLang, targetLang, input, output, 0)
