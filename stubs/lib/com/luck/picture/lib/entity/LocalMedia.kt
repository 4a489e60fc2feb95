// Stand-in for PictureSelector's LocalMedia (not served here).
package com.luck.picture.lib.entity

class LocalMedia(val androidQToPath: String)
