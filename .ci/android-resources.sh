#!/usr/bin/env bash
# Unpacks the .aar files that Maven copied to TARGET/aar, puts their classes on the class paths
# and runs aapt once: R.java for the app and each library package, and TARGET/resources.ap_.
set -euo pipefail
target=$1
unpack() { # $1: folder of .aar files, $2: classes folder
  find "$target/aar/$1" -name '*.aar' 2>/dev/null | sort | while read -r aar; do
    dir="$target/aar-unpacked/$1/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      mkdir -p "$2"
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
      for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
    fi
    echo "$dir"
  done
}
main=$(unpack main "$target/classes")
unpack test "$target/test-classes" >/dev/null
args=(); packages=()
for dir in $main; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# the first commit's image selector files use an R of their own package
packages+=(com.yuyh.library.imgsel)
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
