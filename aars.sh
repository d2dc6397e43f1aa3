#!/bin/sh
# Run by Maven in generate-sources, after the AARs are copied to target/aars: unpacks each AAR,
# puts its classes in target/classes, and links the app's and the AARs' resources with aapt,
# which writes R for the app and each library into target/generated-sources/r.
set -e
T=target
mkdir -p "$T/classes" "$T/generated-sources/r"
RES="-S src/main/res"
PKGS=""
for aar in "$T"/aars/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    [ -d "$dir/res" ] && RES="$RES -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is kept in src/main/java with its own numbers.
        [ "$pkg" != androidx.cardview ] && PKGS="$PKGS${PKGS:+:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    -F "$T/resources.ap_" --extra-packages "$PKGS"
