#!/bin/sh
# Android resources for the Maven build: unzips each AAR's classes (test ones too) into target/classes, runs Debian's
# aapt over the app's, the stand-ins' and the AARs' res (R for every package that reads it), compiles R.
set -e
t=target
mkdir -p $t/classes $t/gen $t/aarx
packages=com.template.common:com.template.user:com.wuhenzhizao.titlebar
res=""
for aar in $t/aar/*.aar; do
    d=$t/aarx/$(basename $aar .aar)
    rm -rf $d && unzip -qo $aar -d $d
    [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
    [ -d $d/res ] || continue
    # Forms that only aapt2 reads, in the AARs' copies.
    find $d/res -name '*.xml' | xargs -r sed -i -e 's/<id name=/<item type="id" name=/' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/"@id\//"@+id\//g'
    res="$res -S $d/res"
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay --extra-packages $packages -M src/main/AndroidManifest.xml \
    -S src/main/res -S stubs/res $res -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/res.apk
javac -nowarn -encoding UTF-8 -d $t/classes $(find $t/gen -name R.java)
